/*
 * Handles the review step of selling tickets: it shows the seller's notes, the event header and
 * the listing panel, fetches seller fees, and only then enables the confirm button. The order
 * comes from UserManager by ID, the chosen ticket IDs from a serializable extra, and the draft
 * listing from a JSON extra decoded with Gson. Confirming sends the tickets and listing to
 * MarketPlaceManager; on success the listing gets its new ID and creation time, is saved through
 * UserManager and tracked, and a dialog leads back to MyEventsActivity after three seconds. The
 * fee and confirm callbacks share and change the single ticketListing object.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.events.flashseats.OnConfirmListingListener;
import com.belrelia.sdk.core.events.flashseats.OnTicketSellerFeesListener;
import com.belrelia.sdk.core.managers.flashseats.MarketPlaceManager;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.OfferListings;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.SellerFeesResponse;
import com.belrelia.sdk.core.models.flashseats.TicketListing;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.UIConstants;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.MyEventsActivity;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.utilities.ColorUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;

/**
 * View to get some final touch/review comments before to actively sell the ticket in Flash Marketplace
 */
public class PreviewListingActivity extends FlashSeatsActivity {

    private Order order;
    /**
     * IDs of the tickets chosen for sale; their count drives the listing quantity, the confirm
     * message and the revenue figures.
     */
    private List<Long> selectedTicketIds;
    /**
     * Draft listing decoded from JSON; fee details, quantity and expiration are written into this
     * same object, and after confirmation so are the listing ID and created date.
     */
    private TicketListing ticketListing;

    private EventDetailsFragment.ListingDetailsFragment listingDetailsFragment;

    private Button btnConfirmListing;
    // --------------------------------------------------
    //region Init & SetUp Methods
    // --------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_preview_listing);

        order = UserManager.getInstance().getOrder( this.getIntent().getLongExtra("selectedOrder",0));
        // Unchecked cast: the extra is expected to hold a List of Long.
        selectedTicketIds = (List<Long>) this.getIntent().getSerializableExtra(UIConstants.ticket.SELECTED_TICKET_IDS);

        Gson gson  =  new Gson();
        // Gson builds a new TicketListing from the JSON string extra; a missing extra makes
        // fromJson return null, and setUpUserInterface reads the result right away.
        ticketListing = gson.fromJson(this.getIntent().getStringExtra(UIConstants.ticket.TICKET_LISTING), TicketListing.class);

        setUpUserInterface();
        prepareForTracking();
    }

    private void setUpUserInterface() {

        TextView txtMyListingNotes = findViewById(R.id.txtMyListingNotes);
        // Notes are shown only when both the view and the notes exist; otherwise the layout's own
        // text stays.
        if (txtMyListingNotes != null && ticketListing.getSellerNotes()!= null) {
            txtMyListingNotes.setText( ticketListing.getSellerNotes());
        }

        Event event = order.getEvent();

        // Fragment for Event Details
        EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
        if (eventDetailsFragment != null) {
            eventDetailsFragment.setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);
        }

        listingDetailsFragment = (EventDetailsFragment.ListingDetailsFragment)getSupportFragmentManager().findFragmentById(R.id.listing_details_fragment);
        if (listingDetailsFragment != null) {
            // Filled before fees arrive; the fee figures are added later by createSellerFeesUI.
            listingDetailsFragment.setListingData(order, ticketListing );
        }

        TextView  sell_step_Three=  findViewById( R.id.act_lbl_sell_step_Three);
        // The step-three string carries HTML markup, so it is rendered through Html.fromHtml.
        if(sell_step_Three!= null){ sell_step_Three.setText( Html.fromHtml(getResources().getString(R.string.sell_step_three))); }


        btnConfirmListing = findViewById(R.id.btnConfirmListing);
        if(btnConfirmListing!=null){
            // The button starts dimmed with BUTTON_DISABLED_ALPHA and has no click listener, so
            // confirming is impossible until fees load.
            btnConfirmListing.setTextColor( ColorUtils.setColorAlpha( getResources(), R.color.axsSdkSecondaryColor, UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));
            btnConfirmListing.setOnClickListener( null);
        }
        // Called last so the button is already in its disabled state before any fee callback can
        // enable it.
        getSellerTicketDetails();
    }
    //endregion

    // --------------------------------------------------
    //region CONFIRM LISTING
    // --------------------------------------------------

    final View.OnClickListener btnConfirmListingOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            showProgressBarWithOutUserInteraction(R.id.progress_bar);

            // The spinner stays up until either callback runs; on success it is hidden only after
            // saving and tracking.
            MarketPlaceManager.getInstance().listTicketsForSale( selectedTicketIds, ticketListing, new OnConfirmListingListener() {

                @Override
                public void onConfirmListingSuccess(OfferListings listings) {

                    // Only the first returned offer listing's ID is kept; an empty result skips
                    // saving but still tracks and shows the success dialog.
                    if(listings.offerListings.size()>0){
                        ticketListing.setListingId( listings.offerListings.get(0).offerListingId);
                        ticketListing.setCreatedDate( new Date());

                        UserManager.getInstance().saveListings(new ArrayList<TicketListing>() {{
                            add(ticketListing);
                        }});
                    }

                    performPostListingTracking();

                    hideProgressBarWithInteraction(R.id.progress_bar);
                    showConfirmListingAlert();
                }

                @Override
                public void onConfirmListingFailed(OfferListings listings) {
                    hideProgressBarWithInteraction(R.id.progress_bar);

                    // Shows the first server error message when one exists; null listings, a null
                    // array or an empty array fall back to note_listing_offer_failed.
                    if(listings!=null && listings.errorMessages!=null && listings.errorMessages.length>0){
                        Toast.makeText(PreviewListingActivity.this, listings.errorMessages[0], Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(PreviewListingActivity.this, getString( R.string.note_listing_offer_failed), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    };

    //endregion

    // --------------------------------------------------
    //region SellerFee Data Processes
    // --------------------------------------------------

    private void getSellerTicketDetails() {
        showProgressBarWithOutUserInteraction(R.id.progress_bar);

        MarketPlaceManager.getInstance().getSellerFeesDetails(selectedTicketIds, ticketListing, new OnTicketSellerFeesListener() {
            @Override
            public void onTicketSellerFeesDetailsReceived(SellerFeesResponse response) {

                // Both the fragment and a response are needed; otherwise nothing changes and the
                // button stays disabled.
                if (listingDetailsFragment != null && response!=null) {

                    ticketListing.populateSellerFeeDetails( response);

                    // Quantity comes from the chosen tickets (three IDs give 3) and is set before
                    // the fee UI is built from the listing.
                    ticketListing.setQuantity( selectedTicketIds.size());
                    ticketListing.setExpirationDate( listingDetailsFragment.getExpirationDate());

                    listingDetailsFragment.createSellerFeesUI(ticketListing);

                    if(btnConfirmListing!=null){
                        // Restoring the normal text colour and attaching the listener is what
                        // enables confirmation.
                        btnConfirmListing.setTextColor( ColorUtils.getColor( PreviewListingActivity.this.getResources(), R.color.axsSdkSecondaryTextColor));
                        btnConfirmListing.setOnClickListener( btnConfirmListingOnClickListener);
                    }

                    hideProgressBarWithInteraction(R.id.progress_bar);
                }
            }

            @Override
            public void onTicketSellerFeesDetailsFailed(SellerFeesResponse response) {
                hideProgressBarWithInteraction(R.id.progress_bar);

                Toast.makeText(PreviewListingActivity.this, getString(R.string.note_seller_fees_failed), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showConfirmListingAlert() {

        // Worked example: two tickets format alert_confirm_listing with 2, while a single ticket
        // uses alert_confirm_one_listing.
        String message = String.format(getString( R.string.alert_confirm_listing), selectedTicketIds.size() );
        if (selectedTicketIds.size() == 1) {
            message = getString(R.string.alert_confirm_one_listing);
        }

        new AlertDialog.Builder(this)
                .setTitle("Success!")
                .setMessage(message)
                .setCancelable(false)

                .setPositiveButton(getResources().getString( R.string.title_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The listener is removed so a tap during the three-second wait cannot
                        // list the same tickets again.
                        if(btnConfirmListing!=null){ btnConfirmListing.setOnClickListener( null); }

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                gotoEventsView();
                            }
                        }, 3000);
                    }
                })

                .setIcon(R.drawable.axs_default)
                .show();
    }
    //endregion

    // --------------------------------------------------
    //region NAViGATION
    // --------------------------------------------------
    private void gotoEventsView() {
        Intent intent = new Intent(this.getApplicationContext(), MyEventsActivity.class);
        // CLEAR_TOP removes activities above an existing MyEventsActivity, and finish closes this
        // screen too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        this.finish();
    }
    //endregion

    // --------------------------------------------------
    //region Analytical Tracking
    // --------------------------------------------------
    private  void prepareForTracking(){
        // The page name stored here is read back by performPostListingTracking through
        // getTrackPageName.
        setTrackPageName("fs listing review");
        setTrackPageType("fs sell flow");

        Map<String, String> contextData = getTrackContextDataOnLoad();

        contextData.putAll(AnalyticsUtils.contextDataForEvent(order.getEvent()));
        // Adds event and product fields, plus the event158 marker and the comma-joined ticket IDs,
        // to the load-time context map.
        contextData.putAll( AnalyticsUtils.contextDataProducts( order.getEvent().getName()));

        contextData.put("events", "event158");

        contextData.put("eVar41", TextUtils.join(",", selectedTicketIds));
        contextData.put("prop31", TextUtils.join(",", selectedTicketIds));
    }

    private  void performPostListingTracking(){

        // Worked example: 2 tickets at 45.5 each give revenue 91.0, formatted as "91.00"; the
        // payout uses the listing's total price, so 82.4 becomes "82.40". Locale.US keeps a dot as
        // the decimal separator.
        float revenue = selectedTicketIds.size()*ticketListing.getPricePerTicket();

        String totalRevenue = String.format(Locale.US, "%.2f", revenue);
        String payout = String.format(Locale.US, "%.2f", ticketListing.getTotalPrice());
        String quantity = String.format("%d", selectedTicketIds.size());

        // With those numbers the string becomes event134,event139=2,event140=91.00,event141=82.40.
        String events = String.format("event134,event139=%s,event140=%s,event141=%s",
                quantity, totalRevenue, payout);

        Map<String, String> contextData = new HashMap<>();

        contextData.put("events", events);
        contextData.put("eVar41", TextUtils.join(",", selectedTicketIds));
        contextData.put("prop31", TextUtils.join(",", selectedTicketIds));

        // Product data repeats the event name together with the quantity and payout strings built
        // above.
        contextData.putAll( AnalyticsUtils.contextDataProducts( order.getEvent().getName(), quantity, payout) );

        AnalyticsManager.getInstance().trackPageView(getTrackPageName(), contextData);
    }
    // endregion
}
