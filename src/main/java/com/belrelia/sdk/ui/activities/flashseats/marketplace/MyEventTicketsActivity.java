/*
 * Lists the tickets of one order for a single event. onCreate looks up the order from the
 * selectedOrder extra, fills the event header fragment, builds the ticket list, and adds event
 * data to the load-time analytics context.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.adapters.MyEventTicketsAdapter;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;

import java.util.Map;

/**
 * Show details of user regarding his single event entries.
 */
public class MyEventTicketsActivity extends FlashSeatsActivity {

    private EventDetailsFragment eventDetailsFragment;
    private RecyclerView eventDetailsList;
    private MyEventTicketsAdapter eventTicketsAdapter;
    private LinearLayoutManager layoutManager;

    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_myevent_tickets);

        // getLongExtra gives 0 when the extra is absent; the order must exist because its event is
        // read right away.
        order = UserManager.getInstance().getOrder( this.getIntent().getLongExtra("selectedOrder",0));
        Event event = order.getEvent();

        // Fragment for Event Details
        eventDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
        if (eventDetailsFragment != null) {
            eventDetailsFragment.setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);
        }

        // Recycler list of the Tickets
        eventDetailsList = (RecyclerView)findViewById(R.id.event_details_list);
        setUpListView();
        prepareForTracking();
    }

    public void setUpListView(){
        // The adapter and layout manager are created only once, so repeat calls keep the existing
        // list; eventDetailsList must already be found, as onCreate ensures, and the items come
        // from getAdapterItemList for this order.
        if (eventTicketsAdapter == null) {
            eventTicketsAdapter = new MyEventTicketsAdapter(MyEventTicketsAdapter.getAdapterItemList(order), this);
            eventDetailsList.setAdapter(eventTicketsAdapter);
            layoutManager = new LinearLayoutManager(this);
            eventDetailsList.setLayoutManager(layoutManager);
        }
    }

    // --------------------------------------------------
    //region Analytical Tracking
    // --------------------------------------------------
    private  void prepareForTracking(){
        setTrackPageName("fs my event detail");
        setTrackPageType("fs my events");

        // Only event context data is added here; unlike the sell-flow screens, no events marker or
        // ticket IDs are set.
        Map<String, String> contextData = getTrackContextDataOnLoad();

        contextData.putAll(AnalyticsUtils.contextDataForEvent(order.getEvent()));
    }


    // endregion

}
