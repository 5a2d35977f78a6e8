/*
 * Collects recipient details for sharing the selected tickets of one order, then passes everything
 * to ShareTicketsConfirmationActivity. The order is looked up by the id in the "selectedOrder"
 * extra, the ticket ids come from a serializable extra, and the event fragment displays the
 * order's event. The form fragment reports validity on each field change, and
 * validateTicketAndUserData enables or disables Next to match. So the confirmation step can start
 * only from a valid form.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.UIConstants;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.fragments.ShareRecipientDetailsFragment;
import com.belrelia.sdk.ui.listeners.OnFormFieldChangeListener;
import com.belrelia.sdk.ui.utilities.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareRecipientDetailsActivity extends FlashSeatsActivity {

    private Order order;
    private List<Long> selectedTicketIds;
    private ShareRecipientDetailsFragment shareRecipientDetailsFragment;
    private Button btnNext;
    
    /**
     * Last validity reported by the form fragment; false until the first field change, so Next
     * starts disabled.
     */
    private boolean isFormValid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_seats_share_details);

        btnNext = findViewById(R.id.btnNext);
        // Dims the button at start; no click listener is attached yet, so taps do nothing until
        // the form becomes valid.
        if(btnNext != null) btnNext.setTextColor(ColorUtils.setColorAlpha(getResources(), R.color.axsSdkSecondaryColor,UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));

        Intent intent = getIntent();
        // Without the extra the id defaults to 0; order is dereferenced right after, so a matching
        // order must exist.
        long selectedOrderId = intent.getLongExtra("selectedOrder", 0);
        order = UserManager.getInstance().getOrder(selectedOrderId);

        Event selectedEvent = order.getEvent();

        EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
        if (eventDetailsFragment != null) eventDetailsFragment.setEventData(selectedEvent.getName(), selectedEvent.getVenueName(), selectedEvent.getLocalStartDateTime(), selectedEvent.getTimeZoneAbbr(),false);

        selectedTicketIds = (List<Long>)intent.getSerializableExtra(UIConstants.ticket.SELECTED_TICKET_IDS);

        shareRecipientDetailsFragment = (ShareRecipientDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.share_form_fragment);
        shareRecipientDetailsFragment.setOnChangeListener(new OnFormFieldChangeListener() {
            @Override
            public void onFieldChange(boolean isValid) {
                isFormValid = isValid;
                validateTicketAndUserData();
            }
        });

        TextView lblShareStepTwo = findViewById(R.id.lbl_share_step_two);
        if(lblShareStepTwo != null) lblShareStepTwo.setText(Html.fromHtml(getResources().getString(R.string.share_step_two)));

        prepareForTracking();
    }

    private Button.OnClickListener btnNextOnClickListener = new Button.OnClickListener() {
        @Override
        public void onClick(View view) {
            gotoShareConfirmationActivity();
        }
    };

    private void gotoShareConfirmationActivity() {
        Intent intent = new Intent(this, ShareTicketsConfirmationActivity.class);
        intent.putExtra("selectedOrder", order.getOrderId());
        // The cast selects the Serializable overload of putExtra and requires the received list to
        // be an ArrayList.
        intent.putExtra(UIConstants.ticket.SELECTED_TICKET_IDS, (ArrayList<Long>)selectedTicketIds);
        intent.putExtra(UIConstants.UserDetails.FIRST_NAME, shareRecipientDetailsFragment.getFirstName());
        intent.putExtra(UIConstants.UserDetails.LAST_NAME, shareRecipientDetailsFragment.getLastName());
        intent.putExtra(UIConstants.UserDetails.EMAIL_ADDRESS, shareRecipientDetailsFragment.getEmail());
        intent.putExtra(UIConstants.UserDetails.ADDITIONAL_INFO, shareRecipientDetailsFragment.getMessage());
        startActivity(intent);
    }

    private void validateTicketAndUserData(){
        // Enabling sets the full text color and attaches the listener; disabling restores the
        // dimmed color and removes it, so color and behavior always change together.
        if(isFormValid) {
            btnNext.setTextColor(ColorUtils.getColor(getResources(), R.color.axsSdkSecondaryTextColor));
            btnNext.setOnClickListener(btnNextOnClickListener);
        } else {
            btnNext.setTextColor(ColorUtils.setColorAlpha(getResources(), R.color.axsSdkSecondaryColor,UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));
            btnNext.setOnClickListener(null);
        }
    }

    private void prepareForTracking(){

        setTrackPageName("fs transfer options");
        setTrackPageType("fs transfer flow");

        // Reads order, which is why this runs last in onCreate; adds the event's context data and
        // transfer markers to the load-time tracking data.
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(order.getEvent()));
        getTrackContextDataOnLoad().put("events", "event160");
        getTrackContextDataOnLoad().put("eVar34", "Transfer");

    }
}
