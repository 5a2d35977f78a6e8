/*
 * Shows a ticket listing that is already on the marketplace and lets the seller retract it.
 * onCreate reads the order ID, listing ID and seat labels from the launching intent. It then fills
 * the event header, asks MarketPlaceManager for seller fees to fill the listing panel, and wires
 * the retract button. Retracting runs as a confirm dialog, a three-second delay, the retract
 * request, a done dialog, another three-second delay, then a return to MyEventsActivity. The order
 * and listingId fields feed every step, and the listed tickets are looked up from them on each use
 * through listedTicketIds rather than stored.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.events.flashseats.OnListingRetractListener;
import com.belrelia.sdk.core.events.flashseats.OnTicketSellerFeesListener;
import com.belrelia.sdk.core.managers.flashseats.MarketPlaceManager;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.SellerFeesResponse;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.core.models.flashseats.TicketListing;
import com.belrelia.sdk.core.utils.DateUtils;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.MyEventsActivity;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Activity has views and tasks to finish the sell cycle of Flash Seats Marketplace
 */

public class ConfirmedListingActivity extends FlashSeatsActivity {

    /**
     * Looked up once in onCreate from the selectedOrder extra, and every later method reads it
     * without a null check, so it must be set before setUpUserInterface and prepareForTracking
     * run.
     */
    private Order order;

    /**
     * Seat labels from intent extras, copied into the listing text views only when seller fees
     * arrive; getStringExtra yields null when an extra is absent.
     */
    private String section;
    private String  row;
    private String  seat;

    /**
     * ID of the listing being shown, or 0 when the listingId extra is missing; it selects both the
     * stored listing record and the subset of the order's tickets that belong to it.
     */
    private Long listingId;

    /**
     * Set in setUpUserInterface; seller fee loading starts only when this fragment is found in the
     * layout.
     */
    private EventDetailsFragment.ListingDetailsFragment listingDetailsFragment;

    private Button btnRetract;
    // --------------------------------------------------
    //region Init & SetUp Methods
    // --------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any findFragmentById or findViewById call, since those search this
        // layout.
        this.setContentView(R.layout.activity_confirm_listing);

        // getLongExtra returns 0 when the extra is absent, so the order lookup then runs with ID
        // 0.
        order = UserManager.getInstance().getOrder( this.getIntent().getLongExtra("selectedOrder",0));
        listingId = this.getIntent().getLongExtra("listingId", 0);

        section = this.getIntent().getStringExtra("section");
        row = this.getIntent().getStringExtra("row");
        seat= this.getIntent().getStringExtra("seat");

        setUpUserInterface();
        prepareForTracking();
    }

    private void setUpUserInterface() {
        Event event = order.getEvent();

        EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
        if (eventDetailsFragment != null) {
            eventDetailsFragment.setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);
            // Clears the fragment root's background so the activity layout behind it shows
            // through.
            eventDetailsFragment.getView().setBackgroundResource(android.R.color.transparent);
        }

        listingDetailsFragment = (EventDetailsFragment.ListingDetailsFragment)getSupportFragmentManager().findFragmentById(R.id.listing_details_fragment);
        if (listingDetailsFragment != null) {
            // Fee loading is asynchronous; the section, row, seat and listed-date views are filled
            // only from its success callback.
            setUpSellerFeeDetails();
        }

        btnRetract = findViewById(R.id.btnRetract);
        // The null check allows layouts without a retract button, in which case retraction cannot
        // be started from this screen.
        if(btnRetract!=null){
            btnRetract.setOnClickListener(btnRetractClickListener);
        }
    }

    //endregion

    // --------------------------------------------------
    //region RETRACT LISTING
    // --------------------------------------------------

    final View.OnClickListener btnRetractClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            showRetractAlert();
        }
    };

    private void showRetractAlert() {

        // Worked example: three listed tickets format alert_confirm_listing with 3, exactly one
        // switches to the singular alert_confirm_one_listing string, and zero still uses the
        // plural format with 0.
        Set<Ticket> listedTickets = order.listedTickets(listingId);
        String message = String.format(getString( R.string.alert_confirm_listing), listedTickets.size() );
        if (listedTickets.size() == 1) {
            message = getString(R.string.alert_confirm_one_listing);
        }


        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.title_retract_success))
                .setMessage(message)
                .setCancelable(false)

                .setPositiveButton(getResources().getString(R.string.dialog_revoke_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The spinner appears at once, and retractListing runs three seconds after
                        // the Yes tap; the Handler is created on the UI thread, so the Runnable
                        // runs there too.
                        showProgressBarWithOutUserInteraction(R.id.progress_bar);

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                retractListing();
                            }
                        }, 3000);
                    }
                })

                .setNegativeButton(getString(R.string.dialog_revoke_no), new DialogInterface.OnClickListener() {
                    // Empty handler: the dialog's standard button behaviour dismisses it and
                    // nothing else happens.
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })

                .setIcon(R.drawable.axs_default)
                .show();
    }

    private void retractListing() {
        // Success records tracking, hides the spinner and shows the done dialog, in that order;
        // failure hides the spinner and shows a toast, leaving the screen open for another try.
        MarketPlaceManager.getInstance().retractTicketListing(listingId, new OnListingRetractListener() {
            @Override
            public void onListingRetractSuccess(Object obj) {
                performPostRetractTracking();

                hideProgressBarWithInteraction(R.id.progress_bar);

                showConfirmRetractAlert();

            }

            @Override
            public void onListingRetractFailed(Object obj) {
                hideProgressBarWithInteraction(R.id.progress_bar);

                Toast.makeText(ConfirmedListingActivity.this, getString(R.string.note_retract_failed), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showConfirmRetractAlert() {
        showProgressBarWithOutUserInteraction(R.id.progress_bar);
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(getString(R.string.txt_retract_listing_done))
                .setCancelable(false)

                .setPositiveButton(getResources().getString(R.string.title_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Navigation waits three seconds after OK, and the spinner is hidden just
                        // before leaving.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                hideProgressBarWithInteraction(R.id.progress_bar);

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
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MyEventsActivity, and
        // finish removes this screen as well.
        Intent intent = new Intent(this.getApplicationContext(), MyEventsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        this.finish();
    }
    //endregion

    // --------------------------------------------------
    //region SellerFee Data Processes
    // --------------------------------------------------

    private String stringFromDate(Date date){
        // Builds "MM/dd/yy at h:mm a" followed by a zone name; for example, a 14:05 time renders
        // as 2:05 PM. Both formatters and the zone name come from the device's default time zone
        // and locale, not the event's zone.
        String dateString = "";

        SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/dd/yy");
        String formattedDate = dateFormatter.format(date);

        SimpleDateFormat timeFormatter = new SimpleDateFormat("h:mm a");
        String formattedTime = timeFormatter.format(date.getTime());

        GregorianCalendar calendarInstance = new GregorianCalendar();

        TimeZone timeZone = calendarInstance.getTimeZone();
        String timeZoneName = DateUtils.getTrimmedTimeZone( timeZone.getDisplayName());

        dateString = formattedDate + " at "+ formattedTime + " "+ timeZoneName;

        return dateString;
    }

    private void setUpSellerFeeDetails() {
        // getListings takes a list of IDs, so the single listingId is wrapped in a one-element
        // list.
        List<Long> listingIds = new ArrayList<Long>(){{
            add(listingId);
        }};

        List<TicketListing> listings  = UserManager.getInstance().getListings(listingIds);

        // When no stored listing matches listingId, no fee request is made and the listing panel
        // and seat views stay unfilled.
        if(listings.size()>0) {

            final TicketListing listing = listings.get(0);

            showProgressBarWithOutUserInteraction(R.id.progress_bar);

            // Fees are requested for the order's tickets in this listing, as returned by
            // listedTicketIds.
            MarketPlaceManager.getInstance().getSellerFeesDetails(listedTicketIds(), listing, new OnTicketSellerFeesListener() {
                @Override
                public void onTicketSellerFeesDetailsReceived(SellerFeesResponse response) {

                    if (response != null) {
                        listing.populateSellerFeeDetails(response);
                        // The expiration date is taken from the fragment and stored on the listing
                        // before setListingData and createSellerFeesUI read that listing.
                        listing.setExpirationDate(listingDetailsFragment.getExpirationDate());

                        listingDetailsFragment.setListingData(order, listing);
                        listingDetailsFragment.createSellerFeesUI(listing);

                        TextView listingSection = findViewById(R.id.listing_section);
                        listingSection.setText(section);

                        TextView listingRow = findViewById(R.id.listing_row);
                        listingRow.setText(row);

                        TextView listingSeat = findViewById(R.id.listing_seat);
                        listingSeat.setText(seat);

                        TextView txtListedDate = findViewById(R.id.txtListedDate);
                        String dateMessage = getString(R.string.title_lower_listed);
                        // Without a created date the plain title_lower_listed text is shown;
                        // otherwise txt_listing_date is formatted with the stringFromDate result.
                        if (listing.getCreatedDate() != null) {
                            String listingDate = stringFromDate(listing.getCreatedDate());
                            dateMessage = String.format(ConfirmedListingActivity.this.getString(R.string.txt_listing_date), listingDate);
                        }

                        txtListedDate.setText(dateMessage);

                        hideProgressBarWithInteraction(R.id.progress_bar);
                    }
                }

                @Override
                public void onTicketSellerFeesDetailsFailed(SellerFeesResponse response) {

                    hideProgressBarWithInteraction(R.id.progress_bar);

                    Toast.makeText(ConfirmedListingActivity.this, getString(R.string.note_seller_fees_failed), Toast.LENGTH_LONG).show();
                }

            });
        }
    }

    //endregion

    // --------------------------------------------------
    //region Analytical Tracking
    // --------------------------------------------------
    private  void prepareForTracking(){
        // The page name stored here is read back by performPostRetractTracking through
        // getTrackPageName, so this must run first.
        setTrackPageName("fs listing retract");
        setTrackPageType("fs sell flow");

        // Adds event fields, the event159 marker and the comma-joined ticket IDs to the load-time
        // context map; eVar41 and prop31 get the same value, so tickets 11 and 12 give "11,12".
        Map<String, String> contextData = getTrackContextDataOnLoad();

        contextData.putAll(AnalyticsUtils.contextDataForEvent(order.getEvent()));

        contextData.put("events", "event159");

        contextData.put("eVar41", TextUtils.join(",", listedTicketIds()));
        contextData.put("prop31", TextUtils.join(",", listedTicketIds()));
    }

    private  void performPostRetractTracking(){
        // Sent immediately as a page view under the stored page name, using a fresh map that holds
        // event136 and the same ticket ID lists.
        String events = "event136";

        Map<String, String> contextData = new HashMap<>();

        contextData.put("events", events);
        contextData.put("eVar41", TextUtils.join(",", listedTicketIds()));
        contextData.put("prop31", TextUtils.join(",", listedTicketIds()));

        AnalyticsManager.getInstance().trackPageView(getTrackPageName(), contextData);
    }

    // endregion

    private List<Long> listedTicketIds(){
        // Rebuilt from the order on every call, with IDs in the set's iteration order; an empty
        // set yields an empty list, which joins to an empty string.
        List<Long> ticketIds = new ArrayList<>();

        Set<Ticket> listedTickets = order.listedTickets(listingId);
        for (Ticket ticket: listedTickets) {
            ticketIds.add( ticket.getTicketId());
        }

        return ticketIds;
    }

}
