/*
 * Shows the summary of one ticket transfer, meaning the tickets an order sent to a single email
 * address and who received them, and lets the sender take them back while the transfer is not yet
 * received. onCreate reads the order from the "selectedOrder" extra as JSON, turns it into an
 * Order2 with Gson, and passes it to setUpUserInterface. That method sorts the tickets, fills the
 * header, list, event fragment and recipient fields, wires the recall button and records analytics
 * context. A recall sends one request per ticket through UserManager, and finishRecall uses a
 * shared counter so the screen closes only after every request has reported success.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.events.flashseats.OnRecallTicketListener;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order2;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.adapters.SelectedTicketsAdapter;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class TicketTransferSummaryAcitivity extends FlashSeatsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flashseat_transfer_summary_acitivity);

        // Without the extra nothing is parsed, so the layout stays unfilled and the recall button
        // gets no listener.
        if (getIntent().getStringExtra("selectedOrder") != null) {
            Gson gson = new Gson();

            // The extra holds an Order2 serialized as JSON, so the sending screen must serialize
            // that same class with Gson.
            Order2 selectedOrder = gson.fromJson(getIntent().getStringExtra("selectedOrder"), Order2.class);

            setUpUserInterface(selectedOrder);
        }
    }

    private void setUpUserInterface(final Order2 selectedOrder) {
        //Event Details
        Event event = selectedOrder.getOrder().getEvent();

        // The set is copied into a list because a set has no index to sort or to read by position;
        // this final list is shared by the adapter, the recall handler and the tracking call.
        Set<Ticket> ticketsForEmailSet = selectedOrder.getTransferedTicketsForEmail();
        final List<Ticket> tickets = new ArrayList<>();
        tickets.addAll(ticketsForEmailSet);

        //Sort the tickets
        Collections.sort(tickets, new Comparator<Ticket>() {
            @Override
            public int compare(Ticket o1, Ticket o2) {
                // Orders by section, then by row, then by seat, each through its own compareTo.
                // Tickets in the same section and row are ordered by seat alone.
                int result = o1.getSection().compareTo(o2.getSection());

                if (result == 0) {
                    result = o1.getRow().compareTo(o2.getRow());
                    if (result == 0) {
                        result = o1.getSeat().compareTo(o2.getSeat());
                    }
                }

                return result;
            }
        });

        TextView dateHeader = (TextView) findViewById(R.id.date_header);
        // The header starts with the pending text and is replaced only when the transfer state is
        // Received.
        dateHeader.setText(getResources().getString(R.string.fs_pending_transferred));

        if (selectedOrder.getForwardedTicketState() == TicketState.Received) {
            if (selectedOrder.getForwardedDate() != null) {
                // Formats as an abbreviated month name, the day without a leading zero, a comma
                // and a four-digit year, in the default locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");
                String formattedDate = dateFormat.format(selectedOrder.getForwardedDate());

                dateHeader.setText(getResources().getString(R.string.fs_transferred_tickets) + " " + formattedDate);
            } else {
                dateHeader.setText(getResources().getString(R.string.fs_transferred));
            }
        }

        //Tickets List View
        ListView ticketsListView = (ListView) findViewById(R.id.tickets_list);

        SelectedTicketsAdapter adapter = new SelectedTicketsAdapter(this, tickets);
        ticketsListView.setAdapter(adapter);


        //Set the event details data
        EventDetailsFragment eventDetailsFragment =
                (EventDetailsFragment)getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);

        if (eventDetailsFragment != null) {
            // The last argument tells the fragment whether the recipient has already received the
            // tickets.
            eventDetailsFragment.setEventData(event.getName(), event.getVenueName(),event.getLocalStartDateTime(), event.getTimeZoneAbbr(), selectedOrder.getForwardedTicketState() == TicketState.Received);
        }

        //Set up the transfer summary details
        Ticket firstTicket = tickets.get(0); //Pulling the forwarded user details from first ticket as all tickets should have same details

        //Email Address
        TextView forwardedEmail = (TextView)findViewById(R.id.txt_email_address);
        forwardedEmail.setText(firstTicket.getForwardedEmail());

        //Name
        TextView forwardedName = (TextView) findViewById(R.id.txt_name);
        // First and last name are joined with a single space, with no check for missing parts.
        forwardedName.setText(firstTicket.getForwardedFirstName() + " " + firstTicket.getForwardedLastName());

        //Text Message
        TextView forwardedMessage = (TextView)findViewById(R.id.txt_message);
        forwardedMessage.setText(firstTicket.getForwardedMessage());

        Button btnRecall = (Button) findViewById(R.id.btnRecall);
        btnRecall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog names the order's forwarded email, while the email field above is
                // taken from the first ticket.
                AlertDialog alertDialog = new AlertDialog.Builder(TicketTransferSummaryAcitivity.this)
                        .setTitle("Are you sure?")
                        .setMessage(String.format("You are recalling tickets from %s", selectedOrder.getForwardedEmail()))
                        .setCancelable(false)
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Do nothing. Cancel was clicked.
                            }
                        })
                        .setPositiveButton("Yes, I'm sure", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirmed. Let end user recall tickets
                                perfromTicketRecall(tickets);
                            }
                        })
                        .setIcon(R.drawable.axs_default)
                        .show();
            }
        });

        // The recall button is shown for every state except Received.
        if (selectedOrder.getForwardedTicketState() == TicketState.Received) {
            btnRecall.setVisibility(View.GONE); //Can't recall from received tickets
        } else {
            btnRecall.setVisibility(View.VISIBLE);
        }

        prepareForTracking(event, tickets);
    }

    private void perfromTicketRecall(final List<Ticket> tickets)  {
        // Counts completed recalls across the asynchronous callbacks. A single counter is shared
        // by all listeners created in this loop.
        final AtomicInteger counter = new AtomicInteger();

        for (Ticket ticket : tickets) {
            // The ticket's forwarded action id, written as a decimal string, identifies which
            // transfer UserManager recalls.
            String actionId = Long.toString(ticket.getForwardedActionId());

            UserManager.getInstance().recallTransferTicket(actionId, new OnRecallTicketListener() {
                @Override
                public void onRecallComplete() {
                    finishRecall(tickets, counter);
                }

                @Override
                public void onRecallFailed(Exception exception) {
                    // A failure only shows its message in a long toast. It does not advance the
                    // counter, so the screen stays open if any single recall fails.
                    Toast.makeText(TicketTransferSummaryAcitivity.this, exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private void finishRecall(List<Ticket> tickets, AtomicInteger counter) {
        // With three tickets, the third success raises the counter to 3, which equals the list
        // size, so navigation runs; the first two successes do nothing.
        if (counter.incrementAndGet() == tickets.size()) {
            Intent intent = new Intent(getApplicationContext(), MyEventsActivity.class);
            // CLEAR_TOP removes any activities above an existing MyEventsActivity in the task, and
            // finish() removes this screen as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    private void prepareForTracking(Event event, List<Ticket> selectedTickets) {
        setTrackPageName("fs transfer summary");
        setTrackPageType("fs transfer flow");

        // The event's context data is merged first, then the ticket ids are added under two
        // analytics keys.
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(event));
        // Ids are joined with commas; for example, ids 11 and 12 become "11,12". The same string
        // is stored under both keys.
        getTrackContextDataOnLoad().put("eVar41", TextUtils.join(",", selectedTicketIds(selectedTickets)));
        getTrackContextDataOnLoad().put("prop31", TextUtils.join(",", selectedTicketIds(selectedTickets)));
    }

    /**
     * Returns the ids in list order, one per ticket, including duplicates; an empty list gives an
     * empty result.
     */
    public List<Long> selectedTicketIds(List<Ticket> tickets) {
        List<Long> ticketIds = new ArrayList<>();

        for (Ticket ticket: tickets) {
            ticketIds.add(ticket.getTicketId());
        }

        return ticketIds;
    }
}
