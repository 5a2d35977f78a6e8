/*
 * Two fragments show FlashSeats details: the outer one fills the event name, venue, start time and
 * a received note, and the nested ListingDetailsFragment shows a listing's price, quantity, expiry
 * and notes, then its fees. Both find their views in onCreateView, so their set methods must be
 * called after the view is created. The listing fragment keeps the order and listing it was last
 * given, because an expiry relative to the event needs the event start from the order.
 */
package com.belrelia.sdk.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.TicketListing;
import com.belrelia.sdk.core.utils.DateUtils;
import com.belrelia.sdk.ui.R;

import java.util.Calendar;
import java.util.Date;

/**
 * The event a FlashSeats screen is about: its name, venue and start, and whether the tickets
 * shown were received from another member.
 */
public class EventDetailsFragment extends Fragment {

    private TextView eventName;
    private TextView venueName;
    private TextView eventDate;
    private TextView receivedNote;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_details, container, false);
        eventName = view.findViewById(R.id.event_name);
        venueName = view.findViewById(R.id.event_venue_name);
        eventDate = view.findViewById(R.id.event_date);
        receivedNote = view.findViewById(R.id.event_received_note);
        return view;
    }

    public void setEventData(String name, String venue, Date startDate, String timeZoneAbbr, boolean isReceived) {
        eventName.setText(name);
        venueName.setText(venue);
        // A missing start date gives an empty label; a missing time-zone abbreviation leaves a
        // trailing space after the formatted date.
        eventDate.setText(startDate == null ? "" : DateUtils.stringFromDate("EEE, MMM d, yyyy h:mm a", startDate) + " " + (timeZoneAbbr == null ? "" : timeZoneAbbr));
        // GONE rather than INVISIBLE, so the layout closes the gap when the tickets were not
        // received.
        receivedNote.setVisibility(isReceived ? View.VISIBLE : View.GONE);
    }

    /**
     * A listing of tickets for sale: price, quantity, expiry and notes, then the seller's fees and
     * payout once they are known.
     */
    public static class ListingDetailsFragment extends Fragment {

        private Order order;
        private TicketListing listing;
        private TextView listingDetails;
        private TextView sellerFees;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_listing_details, container, false);
            listingDetails = view.findViewById(R.id.listing_details);
            sellerFees = view.findViewById(R.id.listing_seller_fees);
            return view;
        }

        public void setListingData(Order order, TicketListing listing) {
            this.order = order;
            this.listing = listing;
            // The expiry is worked out from the fields just stored, so order and listing must be
            // assigned first.
            Date expiration = getExpirationDate();
            // Quantity is cast to int for the format string; a missing expiry or missing notes
            // become empty text.
            listingDetails.setText(getString(R.string.txt_listing_details, listing.getPricePerTicket(), (int) listing.getQuantity(),
                    expiration == null ? "" : DateUtils.stringFromDate("MMM d, yyyy h:mm a", expiration),
                    listing.getSellerNotes() == null ? "" : listing.getSellerNotes()));
        }

        public void createSellerFeesUI(TicketListing listing) {
            // Reuses the stored order with the new listing, so the details refresh before the fees
            // are shown; if setListingData was never called, the order is null and event-relative
            // expiries come out empty.
            setListingData(order, listing);
            sellerFees.setText(getString(R.string.txt_seller_fees, listing.getPurchasePrice(), listing.getConnectionFee(),
                    listing.getSalesTaxOnFee(), listing.getTotalPrice()));
        }

        /**
         * When the listing expires, from its expiry format (1 a day from now, 4 a week from now,
         * 5 a day before the event, 6 an hour before, 8 at its start, 9 an hour after); null
         * before a listing is set.
         */
        public Date getExpirationDate() {
            if (listing == null) {
                return null;
            }
            // Relative formats count from the current time, so "a day from now" is a day after
            // this call, not after the listing was made.
            Calendar calendar = Calendar.getInstance();
            // Without an order or its event, formats 5, 6, 8 and 9 return null.
            Date start = order == null || order.getEvent() == null ? null : order.getEvent().getLocalStartDateTime();
            switch (listing.getExpirationFormat()) {
                case 1:
                    calendar.add(Calendar.DATE, 1);
                    return calendar.getTime();
                case 4:
                    calendar.add(Calendar.DATE, 7);
                    return calendar.getTime();
                case 5:
                    // 24 * 3600 * 1000L is one day in milliseconds, and the long factor keeps the
                    // product in long arithmetic; an event at 20:00 gives an expiry of 20:00 the
                    // day before.
                    return start == null ? null : new Date(start.getTime() - 24 * 3600 * 1000L);
                case 6:
                    return start == null ? null : new Date(start.getTime() - 3600 * 1000L);
                case 8:
                    return start;
                case 9:
                    return start == null ? null : new Date(start.getTime() + 3600 * 1000L);
                default:
                    // Any other format uses the expiry date stored on the listing.
                    return listing.getExpirationDate();
            }
        }
    }
}
