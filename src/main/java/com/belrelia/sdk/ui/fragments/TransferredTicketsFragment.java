/*
 * Shows the user's transferred tickets as a list with one row per recipient email within each
 * order. groupedOrdersByEmail reads the transfer orders from the UserManager singleton and expands
 * them into Order2 entries. setUpListView sorts those entries by event start and hands them to a
 * TransferredTicketsAdapter, creating the adapter on first use and only refreshing its items
 * afterward. setUpListView runs from onCreateView and is public, so it can also be called again to
 * refresh the list.
 */
package com.belrelia.sdk.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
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

public class TransferredTicketsFragment extends Fragment {

    private RecyclerView transferredTicketsList;
    private TransferredTicketsAdapter transferredTicketsListAdapter;
    private LinearLayoutManager layoutManager;

    public static TransferredTicketsFragment newInstance() {
        TransferredTicketsFragment fragment = new TransferredTicketsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transferred_tickets, container, false);

        transferredTicketsList = view.findViewById(R.id.transferredtickets_list);

        setUpListView();

        return view;
    }

    /**
     * Builds one Order2 per distinct forwarded email within each order. The seen-email list is
     * reset for every order, so the same recipient on two orders gives two entries. State and
     * forwarded date come from the first ticket found for that email: tickets sent to X, Y, X give
     * two entries, and X takes the first ticket's values.
     */
    private List<Order2> groupedOrdersByEmail() {
        List<Order> transferredOrders = UserManager.getInstance().getMyTransfers();
        if(transferredOrders.size() == 0)
            return new ArrayList<>();
        List<Order2> singleOrders = new ArrayList<>();
        for(Order order : transferredOrders) {
            List<Ticket> tickets = new ArrayList<>(order.transferredTickets());
            List<String> email = new ArrayList<>();
            for(Ticket ticket : tickets){
                String forwardedEmail = ticket.getForwardedEmail();
                if(!email.contains(forwardedEmail)) {
                    email.add(forwardedEmail);
                    Order2 singleOrder = new Order2();
                    singleOrder.setOrder(order);
                    singleOrder.setForwardedEmail(forwardedEmail);
                    singleOrder.setForwardedTicketState(ticket.getState());
                    singleOrder.setForwardedDate(ticket.getForwardedDate());
                    singleOrders.add(singleOrder);
                }
            }
        }
        return singleOrders;
    }

    public void setUpListView() {
        List<Order2> transferOrders = groupedOrdersByEmail();
        // Ascending by the event's local start date and time, so the earliest event comes first.
        Collections.sort(transferOrders, new Comparator<Order2>() {
            @Override
            public int compare(Order2 lhs, Order2 rhs) {
                return lhs.getOrder().getEvent().getLocalStartDateTime().compareTo(rhs.getOrder().getEvent().getLocalStartDateTime());
            }
        });

        // With no entries, both the adapter and the list are left as they are.
        if (transferOrders.size() > 0) {
            if (transferredTicketsListAdapter == null) {
                transferredTicketsListAdapter = new TransferredTicketsAdapter(TransferredTicketsAdapter.getAdapterItemList(transferOrders), getActivity());
                transferredTicketsList.setAdapter(transferredTicketsListAdapter);

                layoutManager = new LinearLayoutManager(getActivity());
                transferredTicketsList.setLayoutManager(layoutManager);
            } else {
                transferredTicketsListAdapter.setAdapterItems(TransferredTicketsAdapter.getAdapterItemList(transferOrders));
                // After the view is recreated, the RecyclerView is a new instance without this
                // adapter. The kept adapter is attached to it again along with a new layout
                // manager.
                if (transferredTicketsList.getAdapter() != transferredTicketsListAdapter) {
                    transferredTicketsList.setAdapter(transferredTicketsListAdapter);

                    layoutManager = new LinearLayoutManager(getActivity());
                    transferredTicketsList.setLayoutManager(layoutManager);
                }
            }
        }
    }
}
