/*
 * Lets the user pick transferable tickets from one order. For orders with at most two such
 * tickets, the recipient details are entered on the same screen. onCreate loads the order from the
 * "selectedOrder" extra, keeps only the available tickets that allow transfer, sets up the event,
 * ticket-list and recipient fragments, and prepares page tracking. Ticket-row checks
 * (onTicketRowChecked) and form field changes both feed validateTicketAndUserData, which turns
 * Next on or dims it. Next sends the order ID and the selected ticket IDs on: to the recipient
 * details screen when there are more than two tickets, otherwise straight to the confirmation
 * screen along with the form's values.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.UIConstants;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.fragments.ShareRecipientDetailsFragment;
import com.belrelia.sdk.ui.fragments.TicketListFragment;
import com.belrelia.sdk.ui.listeners.OnFormFieldChangeListener;
import com.belrelia.sdk.ui.listeners.OnTicketListCheckedListener;
import com.belrelia.sdk.ui.utilities.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareTicketsActivity extends FlashSeatsActivity implements OnTicketListCheckedListener {

    /**
     * Transferable tickets only, built in onCreate; its size picks between the two-ticket and
     * larger-order flows everywhere else in this class.
     */
    private List<Ticket> tickets;
    private Order order;
    /**
     * Last validity reported by the recipient form; it stays false when the form is hidden,
     * because no listener is attached then.
     */
    private boolean isFormValid = false;
    /**
     * Count reported by the ticket list through onTicketRowChecked; Next stays disabled while it
     * is zero.
     */
    private int selectedTicketCount  = 0;
    private Button btnNext;

    private ShareRecipientDetailsFragment shareRecipientDetailsFragment;
    TicketListFragment ticketListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flash_seats_share_ticket);

        btnNext = findViewById(R.id.btnNext);
        if ( btnNext != null ) {
            // Next starts dimmed, matching the disabled look used by validateTicketAndUserData.
            btnNext.setTextColor(ColorUtils.setColorAlpha(getResources(), R.color.axsSdkSecondaryColor, UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));
        }

        // A missing extra falls back to order ID 0.
        long orderId = getIntent().getLongExtra("selectedOrder", 0);
        order = UserManager.getInstance().getOrder(orderId);
        Event event = order.getEvent();
        // Two filters apply: the ticket must be in the Available state and must also report
        // isCanTransfer. For example, 4 available tickets of which 3 allow transfer give
        // ticketCount 3.
        List<Ticket> tickets = order.getTickets(TicketState.Available);
        this.tickets = new ArrayList<>();
        for ( Ticket ticket : tickets ) {
            if ( ticket.isCanTransfer()) {
                this.tickets.add(ticket);
            }
        }
        int ticketCount = this.tickets.size();

        EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
        if (eventDetailsFragment != null) {
            eventDetailsFragment.setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);
        }

        ticketListFragment = (TicketListFragment) getSupportFragmentManager().findFragmentById(R.id.ticket_list_fragment);
        if (ticketListFragment != null) {
            ticketListFragment.setOrderId(order.getOrderId());
        }

        shareRecipientDetailsFragment = (ShareRecipientDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.share_form_fragment);
        if (shareRecipientDetailsFragment != null) {
            // With up to two transferable tickets the form stays visible and reports its validity
            // here; with 3 or more its view is set to GONE, which makes the fragment's isVisible()
            // false, so validation ignores the form.
            if ( ticketCount <= 2 ) {
                shareRecipientDetailsFragment.setOnChangeListener(new OnFormFieldChangeListener() {
                    @Override
                    public void onFieldChange(boolean isValid) {
                        isFormValid = isValid;
                        validateTicketAndUserData();
                    }
                });
            } else {
                View fragmentView = shareRecipientDetailsFragment.getView();
                if ( fragmentView != null ) {
                    fragmentView.setVisibility(View.GONE);
                }
            }
        }


        TextView lblStepOne = findViewById(R.id.lbl_share_step_one);
        if ( lblStepOne != null ) {
            lblStepOne.setText(Html.fromHtml(getResources().getString(R.string.share_step_one)));
        }
        TextView lblStepTwo = findViewById(R.id.lbl_share_step_two);
        if ( lblStepTwo != null ) {
            // Step two is only shown in the same two-ticket case that keeps the recipient form
            // visible.
            if ( ticketCount <= 2 ) {
                lblStepTwo.setText(Html.fromHtml(getResources().getString(R.string.share_step_two)));
            } else {
                lblStepTwo.setVisibility(View.GONE);
            }

        }

        prepareForTracking();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_tickets, menu);
        return true;
    }

    @Override
    public void onTicketRowChecked(int numberOfSelectedTickets) {
        selectedTicketCount = numberOfSelectedTickets;
        validateTicketAndUserData();
    }

    private void validateTicketAndUserData() {
        // Next is enabled when at least one ticket is selected and the form is either valid or
        // hidden. For example, with 3 tickets (form hidden) and 1 checked, Next turns on even
        // though isFormValid is still false.
        if (( isFormValid || !shareRecipientDetailsFragment.isVisible()) && selectedTicketCount > 0) {
            btnNext.setTextColor(ColorUtils.getColor(getResources(), R.color.axsSdkSecondaryTextColor));
            btnNext.setOnClickListener(btnNextOnClickListener);
        } else {
            btnNext.setTextColor(ColorUtils.setColorAlpha(getResources(), R.color.axsSdkSecondaryColor, UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));
            // Clearing the listener is what actually blocks clicks; the colour change only shows
            // the state.
            btnNext.setOnClickListener(null);
        }
    }

    final View.OnClickListener btnNextOnClickListener = new View.OnClickListener() {
        public void onClick(final View v) {
            Log.d("test","clicked");
            // The form is checked again on click, but a failed check only stops the flow while the
            // form is visible.
            if ( !shareRecipientDetailsFragment.validateForm() && shareRecipientDetailsFragment.isVisible() ) { return;}
            // Same threshold as onCreate: more than two tickets go to a separate recipient screen,
            // otherwise the details from this screen go to confirmation.
            if (tickets.size() > 2) {
                gotoShareFormActivity();
            } else {
                gotoShareConfirmationActivity();
            }

        }
    };

    private void gotoShareFormActivity() {
        Intent intent = new Intent(this, ShareRecipientDetailsActivity.class);
        intent.putExtra("selectedOrder", order.getOrderId());
        if (ticketListFragment != null) {
            List<Long> selectedIds = new ArrayList<>();
            List<Ticket> selectedTickets = ticketListFragment.getSelectedTickets();
            for ( Ticket ticket : selectedTickets) {
                selectedIds.add(ticket.getTicketId());
            }
        }
        // The raw ArrayList cast makes putExtra take the Serializable overload; the confirmation
        // screen reads it back with getSerializableExtra.
        intent.putExtra(UIConstants.ticket.SELECTED_TICKET_IDS, (ArrayList)getSelectedTicketIds());
        startActivity(intent);
    }

    private void gotoShareConfirmationActivity() {
        Intent intent = new Intent(this, ShareTicketsConfirmationActivity.class);
        intent.putExtra("selectedOrder", order.getOrderId());
        if ( shareRecipientDetailsFragment != null ) {
            intent.putExtra(UIConstants.UserDetails.FIRST_NAME, shareRecipientDetailsFragment.getFirstName());
            intent.putExtra(UIConstants.UserDetails.LAST_NAME, shareRecipientDetailsFragment.getLastName());
            intent.putExtra(UIConstants.UserDetails.EMAIL_ADDRESS, shareRecipientDetailsFragment.getEmail());
            // Recipient fields are only added when the form fragment exists.
            intent.putExtra(UIConstants.UserDetails.ADDITIONAL_INFO, shareRecipientDetailsFragment.getMessage());
        }
        intent.putExtra(UIConstants.ticket.SELECTED_TICKET_IDS, (ArrayList)getSelectedTicketIds());
        startActivity(intent);
    }

    /**
     * Returns the IDs in the order of the fragment's selected-ticket list, or an empty list when
     * there is no ticket-list fragment.
     */
    public List<Long> getSelectedTicketIds() {
        List<Long> selectedIds = new ArrayList<>();

        if (ticketListFragment != null) {
            List<Ticket> selectedTickets = ticketListFragment.getSelectedTickets();
            for ( Ticket ticket : selectedTickets) {
                selectedIds.add(ticket.getTicketId());
            }
        }
        return selectedIds;
    }

    private void prepareForTracking() {

        // Event context data is merged in first; the branch below then adds the page name, page
        // type and the "events" value.
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(order.getEvent()));
        // More than two tickets tracks as "fs transfer seat options" with event163, otherwise as
        // "fs transfer options" with event160.
        if ( tickets.size() > 2 ) {
            setTrackPageName("fs transfer seat options");
            setTrackPageType("fs transfer flow");
            getTrackContextDataOnLoad().put("events", "event163");
        } else {
            setTrackPageName("fs transfer options");
            setTrackPageType("fs transfer flow");
            getTrackContextDataOnLoad().put("events", "event160");
        }
        getTrackContextDataOnLoad().put("eVar34", "Transfer");
    }
}
