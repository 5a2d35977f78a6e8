/*
 * Shows an order's ticket barcode full screen. The order id and page index come from the intent
 * extras. The Order is looked up in CacheManager, the action bar is hidden, and an
 * EventTicketFragment for that page is added. Any touch records a close action and finishes the
 * activity.
 */
package com.belrelia.sdk.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.managers.CacheManager;
import com.belrelia.sdk.core.models.Order;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.fragments.EventTicketFragment;

public class EventTicketFullScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tracked directly here; this class never sets a trackPageName for the onResume tracking
        // in BaseActivity.
        AnalyticsManager.getInstance().trackPageView("event barcode page");
        setContentView(R.layout.activity_event_ticket_full_screen);

        String orderId = getIntent().getStringExtra("order");
        Order order = CacheManager.getInstance().getOrder(orderId);
        // The page defaults to 0 when the extra is absent.
        int page = getIntent().getIntExtra("page", 0);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.hide();
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The fragment receives the id read from the cached Order, not the raw intent extra.
        EventTicketFragment ticketFragment = EventTicketFragment.create(page, order.getOrderId());
        ft.add(R.id.fragment_layout, ticketFragment);
        ft.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_event_ticket_full_screen, menu);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs for every dispatched MotionEvent, so one gesture can log several close
        // actions. The event still reaches the views through super.
        AnalyticsManager.getInstance().trackAction("event barcode page", "tapped", "ticket_barcode_close");
        finish();
        return super.dispatchTouchEvent(ev);
    }
}
