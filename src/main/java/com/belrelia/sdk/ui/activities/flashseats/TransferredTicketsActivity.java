/*
 * Lists the user's outgoing ticket transfers, with one entry per order and recipient email, sorted
 * by event start time. groupOrdersByEmail reads the transfers from UserManager and builds an
 * Order2 for each distinct forwarded email within an order. It passes the list to setUpListView,
 * which sorts it and either fills the RecyclerView adapter or shows the empty note.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.Order2;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.adapters.TransferredTicketsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TransferredTicketsActivity extends FlashSeatsActivity {
    private TransferredTicketsAdapter transferredTicketsListAdapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView transferredTicketsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flash_seats_transferred_tickets);

        transferredTicketsList = (RecyclerView) findViewById(R.id.transferred_tickets_list);

        groupOrdersByEmail();

        prepareForTracking();
    }

    private void groupOrdersByEmail() {
        List<Order> orders = UserManager.getInstance().getMyTransfers();

        // A missing transfer list shows the API error toast and returns early; an empty list falls
        // through to setUpListView, which shows the empty note.
        if (orders == null) {
            Toast.makeText(this, getBaseContext().getResources().getString(R.string.events_api_error), Toast.LENGTH_LONG).show();

            return;
        }

        List<Order2> orders2 = new ArrayList<Order2>();

        for (Order order : orders) {
            // Emails are deduplicated only within one order, so the same email in two orders gives
            // two entries. For one order with tickets to a, a and b, two Order2 entries are built.
            List<String> emailsToMatch = new ArrayList<String>();

            for (Ticket ticket : order.transferredTickets()) {
                String email = ticket.getForwardedEmail();

                if (!emailsToMatch.contains(email)) {
                    emailsToMatch.add(email);

                    Order2 order2 = new Order2();
                    order2.setOrder(order);
                    order2.setForwardedEmail(email);
                    // The state and forwarded date come from the first ticket found for that
                    // email; later tickets to the same email do not change them.
                    order2.setForwardedTicketState(ticket.getState());
                    order2.setForwardedDate(ticket.getForwardedDate());

                    orders2.add(order2);
                }
            }
        }

        setUpListView(orders2);
    }

    private void setUpListView(List<Order2> orders) {
        TextView noEventsNote = (TextView) findViewById(R.id.noEventsNote);

        Collections.sort(orders, new Comparator<Order2>() {
            @Override
            public int compare(Order2 o1, Order2 o2) {
                int result = 0;

                // Sorts ascending by the event's local start time. Collections.sort is stable, so
                // entries with equal times keep their grouping order.
                result = o1.getOrder().getEvent().getLocalStartDateTime().compareTo(o2.getOrder().getEvent().getLocalStartDateTime());

                return result;
            }
        });

        if (orders.size() > 0) {
            // The adapter and layout manager are created on the first call only; later calls just
            // replace the adapter's items.
            if (transferredTicketsListAdapter == null) {
                transferredTicketsListAdapter = new TransferredTicketsAdapter(TransferredTicketsAdapter.getAdapterItemList(orders), this);
                transferredTicketsList.setAdapter(transferredTicketsListAdapter);
                layoutManager = new LinearLayoutManager(this);
                transferredTicketsList.setLayoutManager(layoutManager);
            } else {
                transferredTicketsListAdapter.setAdapterItems(TransferredTicketsAdapter.getAdapterItemList(orders));
            }
        } else {
            // The note is shown only when the grouped list is empty.
            if (noEventsNote != null) {
                noEventsNote.setVisibility(View.VISIBLE);
                noEventsNote.setText(Html.fromHtml(getResources().getString(R.string.note_fs_no_events)));
            }
        }
    }

    private void prepareForTracking() {
        setTrackPageName("fs transferred tickets");
        setTrackPageType("fs transfer flow");
    }
}
