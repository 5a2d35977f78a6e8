/*
 * Lists the user's orders in a RecyclerView. setUpListView takes the orders from UserManager,
 * keeps those with at least one ticket from availableAndListedTickets, and sorts them by event
 * start. It hands them to a MyEventsAdapter that is created once and refreshed on later calls. The
 * adapter outlives the view, so the method reattaches it when a new RecyclerView has been
 * inflated.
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
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.adapters.MyEventsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyEventsFragment extends Fragment {
    private LinearLayoutManager layoutManager;
    private MyEventsAdapter myeventsListAdapter;
    private RecyclerView eventsList;

    public MyEventsFragment() {
    }

    public static MyEventsFragment newInstance() {
        return new MyEventsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_events, container, false);
        eventsList = (RecyclerView) view.findViewById(R.id.myevents_list);

        setUpListView();
        return view;
    }


    public void setUpListView() {
        // Called from onCreateView and public, so it can be re-run to refresh the list; eventsList
        // must already be inflated.
        final List<Order> events = UserManager.getInstance().getMyEvents();

        final List<Order> filterOrders = new ArrayList<>();

        for (final Order event : events) {
            // Orders whose availableAndListedTickets list is empty are dropped entirely.
            if (event.availableAndListedTickets().size() > 0) {
                filterOrders.add(event);
            }
        }
        // Sort by date
        Collections.sort(filterOrders, new Comparator<Order>() {
            @Override
            public int compare(Order one, Order other) {
                return one.getEvent().getLocalStartDateTime().compareTo(other.getEvent().getLocalStartDateTime());
            }
        });

        eventsList.setVisibility(View.VISIBLE);

        // The first call builds the adapter and a vertical layout manager.
        if (myeventsListAdapter == null) {
            myeventsListAdapter = new MyEventsAdapter(MyEventsAdapter.getAdapterItemList(filterOrders), getActivity());
            eventsList.setAdapter(myeventsListAdapter);
            layoutManager = new LinearLayoutManager(getActivity());
            eventsList.setLayoutManager(layoutManager);

        } else {
            // Later calls swap in the new items instead of creating a new adapter.
            myeventsListAdapter.setAdapterItems(MyEventsAdapter.getAdapterItemList(filterOrders));
            // After the view is recreated, eventsList is a new RecyclerView without an adapter, so
            // the kept adapter and a fresh layout manager are attached again.
            if (eventsList.getAdapter() != myeventsListAdapter) {
                eventsList.setAdapter(myeventsListAdapter);
                layoutManager = new LinearLayoutManager(getActivity());
                eventsList.setLayoutManager(layoutManager);
            }
        }
    }
}
