/*
 * Shows one ticket of a cached order as a page. The page index and order id come in as arguments,
 * and onCreate uses them to pick the ticket from the order's first product. onCreateView then
 * chooses one of two views. It shows the barcode image when the barcode is usable and not
 * forwarded. Otherwise it shows a detail panel with the event date, the seat, a status note and,
 * for forwarded or received tickets, a revoke button. That button hands the ticket back to the
 * hosting EventTicketsActivity.
 */
package com.belrelia.sdk.ui.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.managers.CacheManager;
import com.belrelia.sdk.core.models.Event;
import com.belrelia.sdk.core.models.Order;
import com.belrelia.sdk.core.models.Ticket;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.BaseActivity;
import com.belrelia.sdk.ui.activities.EventTicketsActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class EventTicketFragment extends Fragment {
    /**
     * Argument key for the ticket's index within the first product's ticket list; it is also
     * returned by getPageNumber.
     */
    public static final String ARG_PAGE = "page";
    /**
     * Argument key for the id that onCreate uses to look the order up in CacheManager.
     */
    public static final String ARG_ORDER_ID = "orderId";

    private BaseActivity activity;
    private int ticketNumber;
    private Ticket ticket;
    private Order order;

    public EventTicketFragment() {
    }

    /**
     * Bundles the page index and order id so that onCreate can rebuild the ticket reference after
     * the fragment is recreated.
     */
    public static EventTicketFragment create(int pageNumber, String orderId) {
        final EventTicketFragment fragment = new EventTicketFragment();
        final Bundle args = new Bundle();

        args.putInt(ARG_PAGE, pageNumber);
        args.putString(ARG_ORDER_ID, orderId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept for resource lookups in the detail panel; the host must be a BaseActivity or this
        // cast throws ClassCastException.
        activity = (BaseActivity) getActivity();

        if (getArguments() != null) {
            ticketNumber = getArguments().getInt(ARG_PAGE);
            final String orderId = getArguments().getString(ARG_ORDER_ID);
            // Both order and ticket are resolved once here, and every later method reads them from
            // these fields.
            order = CacheManager.getInstance().getOrder(orderId);
            // Only the first product is used, and ticketNumber indexes its ticket list, so page 0
            // shows that product's first ticket.
            ticket = order.getProducts().get(0).getTickets().get(ticketNumber);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the ticket layout
        final ViewGroup ticketLayout = (ViewGroup) inflater.inflate(
                R.layout.fragment_event_ticket, container, false);
        // Status ids are compared with BarcodeStatus ordinals, so they depend on the order of that
        // enum's constants.
        final int ticketBarcodeStatusId = ticket.getBarcodeStatusId();

        final ImageView ticketImageView = (ImageView) ticketLayout.findViewById(R.id.ticket_image);
        final LinearLayout ticketForwardedLayout = (LinearLayout) ticketLayout.findViewById(R.id.ticket_forwarded);

        // The image is shown only when all three hold: the barcode is valid, image data exists,
        // and the status is not Forwarded. Any other combination falls through to the detail
        // panel.
        if (ticket.getBarcodeIsValid() && ticket.getBarcodeImageData() != null &&
                ticketBarcodeStatusId != BarcodeStatus.Forwarded.ordinal()) {

            final Bitmap ticketImage = ticket.getTicketImage();
            // If the bitmap comes back null, neither visibility is changed and both views keep
            // their inflated state.
            if (ticketImage != null) {
                ticketImageView.setImageBitmap(ticketImage);
                ticketImageView.setVisibility(View.VISIBLE);
                ticketForwardedLayout.setVisibility(View.GONE);
            }
        } else {
            ticketForwardedLayout.setVisibility(View.VISIBLE);
            ticketImageView.setVisibility(View.GONE);

            // Details are filled only on this branch, because the panel is hidden whenever the
            // barcode image is shown.
            setUpTicketDetails(ticketForwardedLayout);
        }
        return ticketLayout;
    }

    public int getPageNumber() {
        return ticketNumber;
    }

    private void setUpTicketDetails(LinearLayout forwardedLayout) {
        // The title and start date always come from the first event of the first product, matching
        // how onCreate picked the ticket.
        final Event event = order.getProducts().get(0).getEvents().get(0);

        TextView eventTitle = (TextView) forwardedLayout.findViewById(R.id.event_title);
        eventTitle.setText(event.getTitle());

        TextView eventTime = (TextView) forwardedLayout.findViewById(R.id.ticket_event_time);
        // TBD is set before parsing, so a missing start date or any exception below leaves TBD on
        // screen.
        eventTime.setText(activity.getResources().getString(R.string.title_tbd));
        if (event.getStartDate() != null) {
            try {
                // Formatted only after the null check on getStartDate; any exception thrown here
                // is swallowed by the catch below.
                final Date startDate = event.getEventStartDate();

                //Get abbreviated month
                final DateFormat monthFormat = new SimpleDateFormat("LLL");
                // Each part is formatted in the venue's own time zone, not the device's.
                // TimeZone.getTimeZone falls back to GMT for an unrecognised id.
                monthFormat.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                final String month = monthFormat.format(startDate).toUpperCase();

                //Get Day (digit)
                final DateFormat dayFormat = new SimpleDateFormat("d");
                dayFormat.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                final String day = dayFormat.format(startDate);

                //Get abbreviated day of the week (i.e. Fri, Mon)
                final DateFormat dayOfTheWeek = new SimpleDateFormat("EEE");
                dayOfTheWeek.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                final String dayOfTheWeekString = dayOfTheWeek.format(startDate).toUpperCase();

                //Get year in yyyy format
                final DateFormat eventDateFormat = new SimpleDateFormat("yyyy");
                eventDateFormat.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                final String year = eventDateFormat.format(startDate).toUpperCase();

                //Get time in h:mm a format
                final DateFormat eventTimeFormat = new SimpleDateFormat("h:mm a");
                eventTimeFormat.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                // The time zone's long display name in the default locale is appended after the
                // clock time, for example "8:00 PM" followed by the zone's full name.
                final String time = eventTimeFormat.format(startDate)+" "+eventTimeFormat.getTimeZone().getDisplayName();

                // Produces the pattern "EEE, LLL d, yyyy - h:mm a <zone name>", with the weekday
                // and month uppercased.
                eventTime.setText(dayOfTheWeekString+ ", " + month + " " + day + ", " + year + " - " + time);
            } catch (Exception e) {
                // no op - the TBD title set above stays
            }
        }

        Button revokeButton = (Button) forwardedLayout.findViewById(R.id.revoke_button);
        // Hidden by default; it is made visible only below, for Forwarded or Received tickets on
        // an order that is not cancelled.
        revokeButton.setVisibility(View.GONE);

        TextView section = (TextView) forwardedLayout.findViewById(R.id.section);
        section.setText(ticket.getSeatSection());
        TextView row = (TextView) forwardedLayout.findViewById(R.id.row);
        row.setText(ticket.getSeatRow());
        TextView seat = (TextView) forwardedLayout.findViewById(R.id.seat);
        seat.setText(ticket.getSeatNumber());

        final int barcodeStatusId = ticket.getBarcodeStatusId();
        String statusNote;
        TextView statusNoteTextView = (TextView) forwardedLayout.findViewById(R.id.ticket_status_note);
        // A cancelled order overrides the per-ticket message. Revoked tickets are the exception:
        // they fall through and get the revoked note from ticketStatusMessageNoteForStatus.
        if (order.getOrderStatus().equalsIgnoreCase("cancel") && barcodeStatusId != BarcodeStatus.Revoked.ordinal()) {
            statusNote = this.activity.getResources().getString(R.string.note_cancelled_order);
        } else  {
            if (barcodeStatusId == BarcodeStatus.Forwarded.ordinal() || barcodeStatusId == BarcodeStatus.Received.ordinal()) {
                revokeButton.setVisibility(View.VISIBLE);
                // The host is cast to EventTicketsActivity at click time, so only that activity
                // can carry out the revoke.
                revokeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((EventTicketsActivity) getActivity()).revokeTicket(ticket);
                    }
                });
            }
            // The note is computed for every status in this branch, not only the ones that show
            // the revoke button.
            statusNote = ticketStatusMessageNoteForStatus(barcodeStatusId);
        }
        statusNoteTextView.setText(statusNote);
    }

    /**
     * Retrieves the appropriate message to display in the ticket detail based on the ticket
     * status
     *
     * @param barcodeStatusId - integer representation of the status (internally)
     */
    private String ticketStatusMessageNoteForStatus(final int barcodeStatusId) {
        // Fallback for statuses not matched below: a default prefix followed by the ticket's
        // status text.
        String statusNote =  this.activity.getResources().getString(R.string.note_default_ticket_status) + ticket.getBarcodeStatus();

        String name = ticket.getBarcodeForwardedFirstName();
        // The last name is appended only when it is non-blank, so a recipient with only a first
        // name gets no trailing space.
        if (ticket.getBarcodeForwardedLastName() != null && ticket.getBarcodeForwardedLastName().trim().length() > 0) {
            name = name + " " + ticket.getBarcodeForwardedLastName();
        }
        final String email = ticket.getBarcodeForwardedEmail();

        if (barcodeStatusId == BarcodeStatus.Forwarded.ordinal()) {
            // The forwarded and received strings take the recipient name and then the email as
            // their two format arguments.
            statusNote = String.format(this.activity.getResources().getString(R.string.note_ticket_status_forwarded), name, email);
        } else if (barcodeStatusId == BarcodeStatus.Received.ordinal()) {
            statusNote = String.format(this.activity.getResources().getString(R.string.note_ticket_status_received), name, email);
        } else if (barcodeStatusId == BarcodeStatus.Revoked.ordinal()) {
            statusNote = this.activity.getResources().getString(R.string.note_ticket_status_revoked);
        } else if (barcodeStatusId == BarcodeStatus.Available.ordinal()) {
            statusNote = this.activity.getResources().getString(R.string.note_ticket_status_available);
            // Among Available tickets, a missing fulfillment id wins over missing barcode data,
            // and the plain available note is used only when both are present.
            if (ticket.getFulfillmentId() == null) {
                statusNote = this.activity.getResources().getString(R.string.note_ticket_status_available_no_fulfillmentId);
            } else if (ticket.getBarcodeImageData() == null) {
                statusNote = this.activity.getResources().getString(R.string.note_ticket_status_available_no_barcode);
            }
        }
        return statusNote;
    }
}
