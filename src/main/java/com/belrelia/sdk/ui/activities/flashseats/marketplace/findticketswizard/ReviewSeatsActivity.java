/*
 * Shows a review screen for one chosen ticket offer before purchase. The offer arrives as JSON in
 * the "selectedOffer" extra, and the listing comes from the shared FindTicketOptions singleton.
 * onCreate starts two independent MarketPlaceManager requests, one for the seat map image and one
 * for the listing's tickets; the ticket callback writes the fetched listing back to the singleton
 * and fills in the ticket section. Buy Now passes the same offer JSON on to
 * PurchaseTicketsActivity. The quantity row opens ReviewTicketListActivity, which reads the
 * listing back from the singleton.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.events.flashseats.OnEventMapURLReceivedListener;
import com.belrelia.sdk.core.events.flashseats.OnTicketsForListingListener;
import com.belrelia.sdk.core.managers.flashseats.MarketPlaceManager;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.models.flashseats.OfferList;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.utilities.ImageUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ReviewSeatsActivity extends FlashSeatsActivity {

    /**
     * Assigned only in setUpTicketsUI, so it is null until the tickets have loaded;
     * goToReviewTicketListActivity is reached only through the listener set in that same method.
     */
    FindTicketOptions ticketOptions;
    private Offer offer;
    private OfferList offerListing;
    /**
     * Stays null until the listing request succeeds; onResume uses it as the sign that a page view
     * may be sent.
     */
    private List<Ticket> tickets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_seats);

        String s = getIntent().getStringExtra("selectedOffer");
        offer = new Gson().fromJson(s, Offer.class);
        // This listing only supplies the offerListingId for loadListingTickets and is replaced by
        // the fetched listing once that request succeeds.
        offerListing = FindTicketOptions.getInstance().getSelectedOfferList();

        Event event = offer.getEvent();

        EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
        if (eventDetailsFragment != null) {
            eventDetailsFragment.setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);
        }
        // Both requests run independently, so the seat map and the ticket section can appear in
        // either order.
        loadSeatMap(event.getEventId());
        loadListingTickets();

        Button buttonBuyNow = (Button) findViewById(R.id.btnBuyNow);
        if (buttonBuyNow != null) {
            buttonBuyNow.setOnClickListener(onBuyNowClickListener);
        }
        Button buttonBack = (Button) findViewById(R.id.btnBack);
        if (buttonBack != null) {
            buttonBack.setOnClickListener(onBackClickListener);
        }

        // Context data is filled before load tracking is switched off; setUpTicketsUI sends the
        // view once tickets are shown, after it may have changed the events value.
        prepareForTracking();
        setTrackingOnLoadEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the tickets arrive this sends nothing, leaving the first view to setUpTicketsUI;
        // on later resumes, such as returning from the list screen, it tracks again.
        if (tickets != null && offerListing != null) {
            AnalyticsManager.getInstance().trackPageView(getTrackPageName(), getTrackContextDataOnLoad());
        }
    }

    private void loadSeatMap(long eventId) {
        final ImageView seatMap = (ImageView) findViewById(R.id.eventSeatMap);
        MarketPlaceManager.getInstance().getEventSeatMapUrl(eventId, new OnEventMapURLReceivedListener() {
            @Override
            public void onEventMapURLReceived(final String url) {
                // Only spaces are escaped, e.g. "map a.png" becomes "map%20a.png"; other
                // characters pass through unchanged.
                String venueMapURL = url.replace(" ", "%20");
                ImageUtils.setImage(seatMap, venueMapURL);
                // The map becomes tappable only after a URL arrives, and the overlay receives the
                // escaped URL.
                seatMap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ReviewSeatsActivity.this, EventMapOverlayActivity.class);
                        intent.putExtra("VenueName", offer.getEvent().getVenueName());
                        intent.putExtra("VenueMapURL", venueMapURL);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onEventMapURLReceivedFailure() {
                // With no URL the map view is removed from the layout rather than left empty.
                seatMap.setVisibility(View.GONE);
            }
        });
    }

    private void loadListingTickets() {
        showProgressBarWithOutUserInteraction(R.id.progress_bar);
        // offerListing must be non-null here, since its id is read before the request starts.
        MarketPlaceManager.getInstance().getTicketsForListing(offerListing.offerListingId, new OnTicketsForListingListener() {
            @Override
            public void onTicketsForListingReceived(OfferList offerList) {
                if (offerList != null) {
                    // Replacing both the field and the singleton lets ReviewTicketListActivity
                    // show the same tickets this screen counted.
                    offerListing = offerList;
                    tickets = offerListing.getTicketModels();
                    FindTicketOptions.getInstance().setSelectedOfferList(offerList);

                    setUpTicketsUI();
                    hideProgressBarWithInteraction(R.id.progress_bar);
                } else {
                    hideProgressBarWithInteraction(R.id.progress_bar);
                    Toast.makeText(ReviewSeatsActivity.this, getString(R.string.note_review_tickets_failed), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onTicketsForListingFailure(BaseResonseModel baseResonseModel) {
                hideProgressBarWithInteraction(R.id.progress_bar);
                // Shows the first server error message if one exists; otherwise the generic text.
                if (baseResonseModel != null && baseResonseModel.errorMessages != null && baseResonseModel.errorMessages.length > 0) {
                    Toast.makeText(ReviewSeatsActivity.this, baseResonseModel.errorMessages[0], Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ReviewSeatsActivity.this, getString(R.string.note_review_tickets_failed), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void setUpTicketsUI() {
        ticketOptions = FindTicketOptions.getInstance();

        RelativeLayout ticketContainer = (RelativeLayout) findViewById(R.id.ticketContainer);
        if (ticketContainer != null) {
            ticketContainer.setVisibility(View.VISIBLE);
        }
        TextView txtPricePerTicket = (TextView) findViewById(R.id.txtPricePerTicket);
        if (txtPricePerTicket != null) {
            txtPricePerTicket.setVisibility(View.VISIBLE);
            // askPrice is formatted into the resource string, and the result is rendered as HTML.
            txtPricePerTicket.setText(Html.fromHtml(String.format(getString(R.string.review_price_per_ticket),offerListing.askPrice)));
        }
        TextView txtSection = (TextView) findViewById(R.id.txtSection);
        if (txtSection != null) {
            txtSection.setText(offerListing.sectionName);
        }
        TextView txtRow = (TextView) findViewById(R.id.txtRow);
        if (txtRow != null) {
            txtRow.setText(offerListing.rowName);
        }

        int ticketCount = tickets.size();
        // Seats are listed inline only when the selected quantity equals the listing's ticket
        // count and that count is 3 or fewer; 2 selected of 2 tickets lists seats, while 2 of 4 or
        // 4 of 4 shows the quantity row instead.
        if ((ticketOptions.getSelectedQuantity() == ticketCount) && (ticketCount <= 3)) {
            //Show ticket list
            LinearLayout seatsContainer = (LinearLayout) findViewById(R.id.seatsContainer);
            if (seatsContainer != null) {
                seatsContainer.setVisibility(View.VISIBLE);
            }
            List<String> seats = new ArrayList<>();
            for (Ticket ticket : tickets) {
                seats.add(ticket.getSeat());
            }
            // Seats are joined with a bare comma, e.g. seats 5 and 6 show as "5,6".
            String seatString = TextUtils.join(",", seats);
            TextView txtSeats = (TextView) findViewById(R.id.txtSeats);
            if (txtSeats != null) {
                txtSeats.setText(seatString);
            }
        } else {
            //Show Quantity
            RelativeLayout reviewQuantityContainer = (RelativeLayout) findViewById(R.id.review_quantity_Container);
            if (reviewQuantityContainer != null) {
                reviewQuantityContainer.setVisibility(View.VISIBLE);
                reviewQuantityContainer.setOnClickListener(quantityContainerClickListner);
                TextView txtReviewQuantity = (TextView) findViewById(R.id.txtReviewQuantity);
                if (txtReviewQuantity != null) {
                    txtReviewQuantity.setText(String.valueOf(ticketOptions.getSelectedQuantity()));
                }
                // This overwrites the events value set in prepareForTracking, and only when the
                // quantity container exists.
                getTrackContextDataOnLoad().put("events","event148,event143");
            }
        }

        // The page view carries whichever events value the branch above left in place.
        AnalyticsManager.getInstance().trackPageView(getTrackPageName(), getTrackContextDataOnLoad());
    }

    private View.OnClickListener quantityContainerClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            goToReviewTicketListActivity();
        }
    };

    private void goToReviewTicketListActivity() {
        String title;
        String message;
        Intent intent = new Intent(ReviewSeatsActivity.this, ReviewTicketListActivity.class);

        title = getString(R.string.txt_available_seats);
        int selectedQty = ticketOptions.getSelectedQuantity();
        // The message reports the selected quantity against the available count, e.g. 2 and 5;
        // when they are equal, the message is dropped and the title changes.
        message = String.format(getString(R.string.note_review_tickets_list),selectedQty,tickets.size());
        if (selectedQty == tickets.size()) {
            //all ticket selected
            message = null;
            title = getString(R.string.title_selected_seats);
        }

        // These keys must match the ones ReviewTicketListActivity reads; a null message makes that
        // screen hide its alert.
        intent.putExtra("reviewTicketListTiel", title);
        intent.putExtra("reviewTicketListMessage", message);
        startActivity(intent);
    }

    private View.OnClickListener onBuyNowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showPurchaseTicketsActivity();
        }
    };

    private void showPurchaseTicketsActivity() {
        Intent intent = new Intent(ReviewSeatsActivity.this, PurchaseTicketsActivity.class);
        // The offer passed from the intent is re-serialized, not the listing fetched here.
        intent.putExtra("selectedOffer", new Gson().toJson(offer));
        // With NO_HISTORY, the purchase screen is not kept on the back stack once the user leaves
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    private View.OnClickListener onBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void prepareForTracking() {
        setTrackPageName("fs review seats");
        setTrackPageType("fs purchase flow");
        // Event details go in first and page-load data last, so any key shared with the page-load
        // map takes that map's value.
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(offer.getEvent()));
        getTrackContextDataOnLoad().put("events","event148");

        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForPageLoad(getTrackPageName(),getTrackPageType()));

    }
}
