/*
 * Runs the first sell screen for one stored order. It keeps the order's available tickets that can
 * be transferred, shows the event details and a ticket list, and enables a button once enough
 * input is present. The number of eligible tickets sets the layout. With two or fewer, the listing
 * form is filled in here and the button opens the preview screen. With more, the form is hidden
 * and the button opens a separate details screen. Ticket-row checks and form-field changes both go
 * through one validation method, which sets the button's colour and click listener.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.core.models.flashseats.TicketListing;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.UIConstants;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.fragments.TicketListFragment;
import com.belrelia.sdk.ui.fragments.TicketSellDetailsFragment;
import com.belrelia.sdk.ui.listeners.OnFormFieldChangeListener;
import com.belrelia.sdk.ui.listeners.OnTicketListCheckedListener;
import com.belrelia.sdk.ui.utilities.ColorUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TicketSellActivity extends FlashSeatsActivity implements OnTicketListCheckedListener {

    private Order order;
    /**
     * Holds only the eligible tickets. Its size picks the layout, the click target and the
     * tracking page name, so these three always agree.
     */
    private List<Ticket> tickets;
    TicketListFragment ticketListFragment;
    private TicketSellDetailsFragment ticketSellDetailsFragment;

    /**
     * Starts false, so the button begins disabled. Only the form listener changes it, and that
     * listener is registered only when two or fewer tickets are eligible.
     */
    private boolean isFormValid = false;
    private Button btnPreviewListing;
    private int selectedTicketCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_sell);
        // A missing extra gives order id 0. setUpUserInterface must run before prepareForTracking,
        // because the tracking page name reads the tickets list that it fills.
        order = UserManager.getInstance().getOrder(getIntent().getLongExtra("selectedOrder", 0));
        setUpUserInterface();
        prepareForTracking();
    }

    private void setUpUserInterface() {
        Event order_event = order.getEvent();
        List<Ticket> available = order.getTickets(TicketState.Available);
        tickets = new ArrayList<Ticket>();
        // Keeps tickets that are both available and transferable. For example, four available
        // tickets of which one cannot be transferred leave 3, so totalSeats is 3 and the
        // multi-seat layout is used.
        for (Ticket ticket : available) {
            if (ticket.isCanTransfer()) {
                tickets.add(ticket);
            }
        }
        int totalSeats = tickets.size();

        EventDetailsFragment accordion = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);

        if(accordion != null) {
            accordion.setEventData(order_event.getName(), order_event.getVenueName(), order_event.getLocalStartDateTime(), order_event.getTimeZoneAbbr(), false);
        }

        //region btnPreviewListing Setup
        btnPreviewListing = (Button) findViewById(R.id.btnPreviewListing);
        if (btnPreviewListing != null) {
            // The button is dimmed and has no click listener, matching the start state where no
            // ticket is selected.
            btnPreviewListing.setTextColor(ColorUtils.setColorAlpha(getResources(), R.color.axsSdkSecondaryColor,
                    UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));
        }
        //endregion get ref to btnPreviewListing

        ticketListFragment = (TicketListFragment) getSupportFragmentManager().findFragmentById(R.id.ticket_list_fragment);

        if (ticketListFragment != null) {
            // The list fragment gets the order id, and row checks come back through
            // onTicketRowChecked, which this activity implements.
            ticketListFragment.setOrderId(order.getOrderId());
        }
        ticketSellDetailsFragment = (TicketSellDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.ticket_sell_details_fragment);
        if (ticketSellDetailsFragment != null) {
            // With two or fewer tickets, the price and options are entered here, so form validity
            // joins the ticket selection in enabling the button.
            if(totalSeats <=2) {
                //region ticketSellDetailsFragment OnChangeListener register
                ticketSellDetailsFragment.setOnChangeListener(new OnFormFieldChangeListener() {
                    @Override
                    public void onFieldChange(boolean isFormValid) {
                        TicketSellActivity.this.isFormValid = isFormValid;
                        validateTicketAndUserData();
                    }
                });
            }
            else{
                // With three or more, the form belongs to TicketSellDetailsActivity. Its view here
                // is set to GONE, which makes the fragment's isVisible false, and validation then
                // ignores the form.
                btnPreviewListing.setText(getResources().getString(R.string.title_continue));
                View view = ticketSellDetailsFragment.getView();
                if(view != null) {
                    view.setVisibility(View.GONE);//hides the fragment
                }
            }

        }
        //endregion ticketSellDetailsFragment Setup

        //region Set the SellStep 1 and 2 Text
        TextView tstepOne = (TextView) findViewById(R.id.lbl_sell_step_one);
        if (tstepOne != null) {
            tstepOne.setText(Html.fromHtml(getResources().getString(R.string.sell_step_one)));
        }
        TextView tstepTwo = (TextView) findViewById(R.id.lbl_sell_step_two);
        if (tstepTwo != null) {
            // Step two describes the form, so it is shown only when the form is.
            if(totalSeats <= 2){
                tstepTwo.setText(Html.fromHtml(getResources().getString(R.string.sell_step_two)));
            }
            else{
                tstepTwo.setVisibility(View.GONE);//hides the textview
            }
        }
        //endregion set sell step

    }

    @Override
    public void onTicketRowChecked(int noOfSelectedTicket) {
        selectedTicketCount = noOfSelectedTicket;
        validateTicketAndUserData();
    }

    private void validateTicketAndUserData() {
        boolean enableSellDetailsFragment = false;

        // Since && binds tighter than ||, the button is disabled when no ticket is selected, or
        // when the form is visible and invalid. Example: with 2 selected and the form hidden,
        // (true && false) || false is false, so the button is enabled. With the form shown and
        // invalid, it stays disabled.
        if (!isFormValid && ticketSellDetailsFragment.isVisible() || selectedTicketCount <= 0)
            enableSellDetailsFragment = false;
        else
            enableSellDetailsFragment = true;

        if (enableSellDetailsFragment) {
            btnPreviewListing.setTextColor(ColorUtils.getColor(getResources(), R.color.axsSdkSecondaryTextColor));
            // Enabling attaches the click listener and disabling removes it, so a dimmed button
            // ignores taps rather than only looking inactive.
            btnPreviewListing.setOnClickListener(btnPreviewListingOnClickListener);
        } else {
            btnPreviewListing.setTextColor(ColorUtils.setColorAlpha(getResources(), R.color.axsSdkSecondaryColor,
                    UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));
            btnPreviewListing.setOnClickListener(null);
        }
    }

    /**
     * Reads the current selection from the list fragment rather than the stored count, and returns
     * an empty list when that fragment is absent.
     */
    public List<Long> getSelectedTicketIds(){
        List<Long> selectedTicketIds = new ArrayList<>();
        if (ticketListFragment != null) {
            for (Ticket ticket : ticketListFragment.getSelectedTickets()) {
                selectedTicketIds.add(ticket.getTicketId());
            }
        }
        return selectedTicketIds;
    }

    final View.OnClickListener btnPreviewListingOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.d("test","clicked");
            // Checks the form again at click time. A hidden form, which is the multi-seat case, is
            // skipped.
            if (ticketSellDetailsFragment.validateForm() || !ticketSellDetailsFragment.isVisible()) {
                //region btnPreviewListingOnClickListener
                if(tickets.size() > 2) {
                    gotoTicketSellDetailsAcitivity();
                }
                else {
                    gotoPreviewListingActivity();
                }
                //endregion
            }
        }
    };
    private void gotoTicketSellDetailsAcitivity(){
        Intent ticketSellDetailsIntent = new Intent(TicketSellActivity.this, TicketSellDetailsActivity.class);
        // The details screen reads the ids back with getSerializableExtra, so the list is cast to
        // ArrayList, which is Serializable.
        ticketSellDetailsIntent.putExtra("selectedOrder", order.getOrderId());

        ticketSellDetailsIntent.putExtra(UIConstants.ticket.SELECTED_TICKET_IDS, (ArrayList) getSelectedTicketIds());
        startActivity(ticketSellDetailsIntent);
    }

    private void gotoPreviewListingActivity() {
        Intent previewListingIntent = new Intent(TicketSellActivity.this, PreviewListingActivity.class);
        previewListingIntent.putExtra("selectedOrder", order.getOrderId());

        // Builds the listing from the form's current values and sends it as a Gson JSON string,
        // along with the order id and the selected ticket ids.
        TicketListing ticketListing = new TicketListing();
        ticketListing.setPricePerTicket(Float.valueOf(ticketSellDetailsFragment.getPricePerTicket()));
        ticketListing.setSplitFormat(ticketSellDetailsFragment.getSplitOption());
        ticketListing.setExpirationFormat(ticketSellDetailsFragment.getListExpireOption());
        ticketListing.setSellerNotes(ticketSellDetailsFragment.getMessage());
        ticketListing.setIsAlertsForNewBidsEnabled(ticketSellDetailsFragment.getEmailAlertsOption());

        previewListingIntent.putExtra(UIConstants.ticket.SELECTED_TICKET_IDS, (ArrayList) getSelectedTicketIds());
        previewListingIntent.putExtra(UIConstants.ticket.TICKET_LISTING, new Gson().toJson(ticketListing));
        startActivity(previewListingIntent);
    }

    private void prepareForTracking() {
        // The page name tells the multi-seat step apart from the single-screen flow. The other
        // context values come from the order's event.
        if(tickets.size() > 2) {
            setTrackPageName("fs listing options seats");
        }
        else{
            setTrackPageName("fs listing options");
        }
        setTrackPageType("fs sell flow");
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(order.getEvent()));
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataProducts(order.getEvent().getName()));
        getTrackContextDataOnLoad().put("events", "event156");
        getTrackContextDataOnLoad().put("eVar34", "Sell");
    }

}
