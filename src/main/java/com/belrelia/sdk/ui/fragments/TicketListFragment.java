/*
 * Shows an order's available tickets in a RecyclerView, sorted by section, row and seat. The order
 * comes from UserManager through the id argument or setOrderId; setTickets can also supply the
 * list directly. The first setup fixes the layout: horizontal for two or fewer tickets when
 * allowed, vertical otherwise. Later setups only replace the adapter's tickets. The host context
 * must implement OnTicketListCheckedListener, which is passed to the adapter to report ticket
 * selection.
 */
package com.belrelia.sdk.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.adapters.TicketListAdapter;
import com.belrelia.sdk.ui.listeners.OnTicketListCheckedListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A Fragment which sets up a list of Tickets
 */
public class TicketListFragment extends Fragment {

    // Fragment setup arguments keys
    public static final String ORDER_NUMBER_PARAM = "orderNumberParam";

    // Layout Managers
    private LinearLayoutManager layoutManager;

    // Recycle views
    private RecyclerView ticketList;

    // Adapters
    private TicketListAdapter ticketListAdapter;

    // Listeners
    private OnTicketListCheckedListener listener;

    // Models
    private List<Ticket> tickets;
    /**
     * Null when UserManager has no order for the argument id; in that case onCreateView skips the
     * list setup.
     */
    private Order order;
    /**
     * Captured in onCreate and used to build the adapter and layout managers.
     */
    private Context context;

    /**
     * Read only when the list is first set up, so it must be changed before that to have any
     * effect.
     */
    private Boolean canShowHorizontalLayout = true;

    /**
     * Create a new fragment to display a set of tickets from a provided orderId
     *
     * @param orderId - the order with the set of member tickets to display
     */
    public static TicketListFragment newInstance(final long orderId) {
        final TicketListFragment fragment = new TicketListFragment();

        final Bundle args = new Bundle();
        args.putLong(ORDER_NUMBER_PARAM, orderId);

        fragment.setArguments(args);

        return fragment;
    }

    public TicketListFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            final long orderId = getArguments().getLong(ORDER_NUMBER_PARAM);

            // Only tickets in the Available state are loaded.
            order = UserManager.getInstance().getOrder(orderId);
            if (order != null) {
                tickets = order.getTickets(TicketState.Available);
            }
        }

        this.context = getContext();
    }

    /**
     * Needs a known order id and an inflated view, because setUpTicketList uses both tickets and
     * ticketList.
     */
    public void setOrderId(final long orderId) {
        order = UserManager.getInstance().getOrder(orderId);
        tickets = order.getTickets(TicketState.Available);
        setUpTicketList();
    }

    /**
     * The list is sorted in place by setUpTicketList, so the caller's list is reordered too.
     */
    public void setTickets(final List<Ticket> tickets) {
        this.tickets = tickets;
        setUpTicketList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_ticket_list, container, false);

        ticketList = view.findViewById(R.id.ticket_list);

        // Setup is deferred until the view exists, because setUpTicketList needs ticketList.
        if (order != null) {
            setUpTicketList();
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails immediately with a
        // RuntimeException.
        if (context instanceof OnTicketListCheckedListener) {
            listener = (OnTicketListCheckedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnTicketListCheckedListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    private void setUpTicketList() {
        // sort tickets
        Collections.sort(tickets, new Comparator<Ticket>() {
            @Override
            public int compare(Ticket ticket1, Ticket ticket2) {
                int value = ticket1.getSection().compareTo(ticket2.getSection());

                if (value == 0) {
                    value = ticket1.getRow().compareTo(ticket2.getRow());

                    if (value == 0) {
                        value = ticket1.getSeat().compareTo(ticket2.getSeat());
                    }
                }

                return value;
            }
        });

        // The layout is chosen only once. For example, two tickets with the flag left true give a
        // horizontal list with the adapter's extra true argument, while three tickets give a
        // vertical list.
        if (ticketList.getAdapter() == null) {
            if (tickets.size() <= 2 && canShowHorizontalLayout) {
                ticketListAdapter = new TicketListAdapter(context, tickets, true);
                layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            } else {
                ticketListAdapter = new TicketListAdapter(context, tickets);
                layoutManager = new LinearLayoutManager(context);
            }

            ticketList.setLayoutManager(layoutManager);
            ticketList.setAdapter(ticketListAdapter);

        } else {
            // Later calls keep the first layout even if the ticket count crosses the two-ticket
            // threshold.
            ticketListAdapter.setTickets(tickets);
        }

        // Re-set on every setup, so the adapter always carries the listener attached at the time
        // of that setup.
        ticketListAdapter.setOnTicketListCheckedListener(listener);
    }

    public void setTicketSelectionEnabled(final boolean enabled) {
        if (ticketListAdapter != null) {
            ticketListAdapter.setTicketSelectionEnabled(enabled);
        }
    }

    public void setCanShowHorizontalLayout(Boolean canShowHorizontalLayout){
        this.canShowHorizontalLayout = canShowHorizontalLayout;
    }

    /**
     * Requires that the list has been set up, because ticketListAdapter is null until then.
     */
    public List<Ticket> getSelectedTickets() {
        return ticketListAdapter.getSelectedTickets();
    }
}
