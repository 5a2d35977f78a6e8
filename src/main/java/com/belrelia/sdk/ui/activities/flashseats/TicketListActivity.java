/*
 * Shows the tickets of one order, read only, and reports a page view for it. onCreate finds the
 * order from the "selectedOrder" extra (0 when absent), passes its ID to the ticket-list fragment
 * with selection turned off, and then runs the tracking. Tracking is sent directly from
 * prepareForTracking, with the on-load tracking flag set to false, using event context data plus
 * the page-load data for this page name and type.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.os.Bundle;
import android.view.Menu;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.fragments.TicketListFragment;
import com.belrelia.sdk.ui.listeners.OnTicketListCheckedListener;

public class TicketListActivity extends FlashSeatsActivity implements OnTicketListCheckedListener {

    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flash_seats_ticket_list);

        long orderId = getIntent().getLongExtra("selectedOrder", 0);
        order = UserManager.getInstance().getOrder(orderId);
        TicketListFragment ticketListFragment = (TicketListFragment) getSupportFragmentManager().findFragmentById(R.id.ticket_list_fragment);
        if (ticketListFragment != null) {
            ticketListFragment.setOrderId(order.getOrderId());
            // Selection is off, so the empty onTicketRowChecked below needs no state.
            ticketListFragment.setTicketSelectionEnabled(false);
        }
        prepareForTracking();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_tickets, menu);
        return true;
    }

    @Override
    public void onTicketRowChecked(int numberOfSelectedTickets) {

    }

    private void prepareForTracking() {
        setTrackingOnLoadEnabled(false);
        setTrackPageName("fs view tickets");
        setTrackPageType("fs my events");
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(order.getEvent()));
        // The page-load data is built from the name and type set just above, so those two setters
        // must run first.
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForPageLoad(getTrackPageName(), getTrackPageType()));
        // The page view is sent here at once, in place of on-load tracking, which was turned off
        // above.
        AnalyticsManager.getInstance().trackPageView(getTrackPageName(), getTrackContextDataOnLoad());
    }

}
