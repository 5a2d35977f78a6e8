/*
 * Shows the second sell screen, which TicketSellActivity opens when more than two tickets are
 * eligible. It receives an order id and the selected ticket ids, shows the event details and the
 * listing form, and enables its button only while the form reports itself valid. A click checks
 * the form again, packs its values into a listing serialized as JSON, and opens the preview screen
 * with the same order id and ticket ids.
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
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.TicketListing;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.UIConstants;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.fragments.TicketSellDetailsFragment;
import com.belrelia.sdk.ui.listeners.OnFormFieldChangeListener;
import com.belrelia.sdk.ui.utilities.ColorUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TicketSellDetailsActivity extends FlashSeatsActivity {

    private Order order;
    /**
     * Ticket ids chosen on the previous screen. They are not checked here, only forwarded to the
     * preview.
     */
    private List<Long> selectedTicketIds;
    private TicketSellDetailsFragment ticketSellDetailsFragment;

    private boolean isFormValid;
    private Button btnPreviewListing;
    private TextView txtPricePerTicket;

    public TicketSellDetailsActivity() {
        isFormValid = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_sell_details);

        btnPreviewListing = (Button) findViewById(R.id.act_btnPreviewListing);
        if (btnPreviewListing != null) {
            // Starts dimmed with no click listener. validateTicketAndUserData attaches one once
            // the form reports valid.
            btnPreviewListing.setTextColor(ColorUtils.setColorAlpha(getResources(), R.color.axsSdkSecondaryColor,
                    UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));
        }
        txtPricePerTicket = (TextView) findViewById(R.id.txtPricePerTicket);

        // A missing extra gives order id 0. The order must be found before setUpUserInterface and
        // prepareForTracking, since both read its event.
        order = UserManager.getInstance().getOrder(getIntent().getLongExtra("selectedOrder", 0));
        // Reads back the ArrayList that TicketSellActivity put under the same key.
        selectedTicketIds = (List<Long>) getIntent().getSerializableExtra(UIConstants.ticket.SELECTED_TICKET_IDS);
        setUpUserInterface();
        prepareForTracking();
    }

    private void setUpUserInterface() {
        Event order_event = order.getEvent();

        EventDetailsFragment accordion = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
        if(accordion != null) {
            accordion.setEventData(order_event.getName(), order_event.getVenueName(), order_event.getLocalStartDateTime(), order_event.getTimeZoneAbbr(), false);
        }

        ticketSellDetailsFragment = (TicketSellDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.act_ticket_sell_details_fragment);

        //region ticketSellDetailsFragment OnChangeListener register
        ticketSellDetailsFragment.setOnChangeListener(new OnFormFieldChangeListener() {
            @Override
            public void onFieldChange(boolean isFormValid) {
                TicketSellDetailsActivity.this.isFormValid = isFormValid;
                validateTicketAndUserData();
            }
        });
        //endregion

        //region Set the SellStep 2 Text
        TextView tstepTwo = (TextView) findViewById(R.id.act_lbl_sell_step_Two);
        if (tstepTwo != null) {
            tstepTwo.setText(Html.fromHtml(getResources().getString(R.string.sell_step_two)));
        }
        //endregion
    }

    private void validateTicketAndUserData() {
        // Validity alone decides the button state, unlike the first screen, which also needs at
        // least one selected ticket.
        boolean isEnabled = isFormValid;
        if (isEnabled) {
            btnPreviewListing.setTextColor(ColorUtils.getColor(getResources(), R.color.axsSdkSecondaryTextColor));
            btnPreviewListing.setOnClickListener(btnPreviewListingOnClickListener);
        } else {
            btnPreviewListing.setTextColor(ColorUtils.setColorAlpha(getResources(), R.color.axsSdkSecondaryColor,
                    UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));
            btnPreviewListing.setOnClickListener(null);
        }
    }

    final View.OnClickListener btnPreviewListingOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.d("test","clicked");
            // This screen never hides the form, so in practice validateForm decides whether
            // navigation happens.
            if (ticketSellDetailsFragment.validateForm() || !ticketSellDetailsFragment.isVisible()) {
                //region btnPreviewListingOnClickListener
                //navigate to PreviewListingActivity
                gotoPreviewListingActivity();
                //endregion
            }
        }
    };

    private void gotoPreviewListingActivity() {
        Intent previewListingIntent = new Intent(TicketSellDetailsActivity.this, PreviewListingActivity.class);
        previewListingIntent.putExtra("selectedOrder", order.getOrderId());

        // Uses the same listing fields and JSON encoding as the first screen's preview path, so
        // the preview gets one format from either route.
        TicketListing ticketListing = new TicketListing();
        ticketListing.setPricePerTicket(Float.valueOf(ticketSellDetailsFragment.getPricePerTicket()));
        ticketListing.setSplitFormat(ticketSellDetailsFragment.getSplitOption());
        ticketListing.setExpirationFormat(ticketSellDetailsFragment.getListExpireOption());
        ticketListing.setSellerNotes(ticketSellDetailsFragment.getMessage());
        ticketListing.setIsAlertsForNewBidsEnabled(ticketSellDetailsFragment.getEmailAlertsOption());

        // Forwards the received list unchanged, cast to ArrayList so it travels as a Serializable
        // extra.
        previewListingIntent.putExtra(UIConstants.ticket.SELECTED_TICKET_IDS, (ArrayList) selectedTicketIds);
        previewListingIntent.putExtra(UIConstants.ticket.TICKET_LISTING, new Gson().toJson(ticketListing));
        startActivity(previewListingIntent);
    }

    private void prepareForTracking() {
        // A page name and event value of its own mark this as the price step of the sell flow.
        setTrackPageName("fs listing options price");
        setTrackPageType("fs sell flow");
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(order.getEvent()));
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataProducts(order.getEvent().getName()));
        getTrackContextDataOnLoad().put("events", "event157");
        getTrackContextDataOnLoad().put("eVar107", "Sell");
    }
}
