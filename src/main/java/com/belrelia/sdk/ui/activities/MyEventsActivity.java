/*
 * Shows the user's orders as a paged, pull-to-refresh list whose contents always come from
 * OrderHistoryManager's cached orders. onCreate builds the screen only when
 * authenticateRedirectIntent with AuthType.AXS returns true. Each fetchEvents call requests one
 * page of ordersPerPage orders for currentPage. On success or failure it rebuilds the list from
 * the cache rather than from the callback result. The isFetchInProgress flag is shared by
 * fetchEvents, the scroll listener and the delayed fetchEventsFromBackEnd, so the scroll and
 * delayed paths do not start a request while one is pending.
 */
package com.belrelia.sdk.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.managers.AXSLoginManager;
import com.belrelia.sdk.core.managers.OrderHistoryManager;
import com.belrelia.sdk.core.models.Order;
import com.belrelia.sdk.core.models.UserPreference;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.adapters.MyEventsAdapter;
import com.belrelia.sdk.ui.enums.AuthType;

import java.util.ArrayList;

/**
 * A simple FullScreenActivity to show my events list.
 */
public class MyEventsActivity extends BaseActivity {
    /**
     * Page size passed to getOrderList on every request.
     */
    private static final int ordersPerPage = 10;
    /**
     * Set when fetchEvents starts and cleared in handleActivityIndicators. The scroll listener and
     * the delayed runnable check it before fetching; pull to refresh calls fetchEvents without
     * checking it.
     */
    private boolean isFetchInProgress;
    private RecyclerView myeventsList;
    private MyEventsAdapter eventListAdapter;
    private TextView noEventsNote;
    private LinearLayoutManager layoutManager;

    private SwipeRefreshLayout listRefresh;
    /**
     * One-based page requested by the next getOrderList call. It grows by one after each
     * successful page and is reset to 1 by pull to refresh.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent pointing back to this activity, handed to authenticateRedirectIntent. When that
        // returns false, none of the views below are set up.
        Intent intent = new Intent(getApplicationContext(), MyEventsActivity.class);

        if (authenticateRedirectIntent(AuthType.AXS, intent)) {
            // Setup Analytics
            setTrackPageName("my events page");

            setContentView(R.layout.activity_my_events_activity);

            myeventsList = findViewById(R.id.your_events_list);
            noEventsNote = findViewById(R.id.noEventsNote);
            listRefresh = findViewById(R.id.list_refresh);
            listRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                                 @Override
                                                 public void onRefresh() {
                                                     AnalyticsManager.getInstance().trackAction("my events page", "pull_to_refresh", "myevents_table");
                                                     // Restarts paging so the refresh reloads from the
                                                     // first page.
                                                     currentPage = 1;
                                                     fetchEvents();
                                                 }
                                             }

            );
            // With an empty cache, the fetch starts at once and shows the progress bar. Otherwise
            // cached orders are drawn first with isFromCache true, and a fetch is scheduled about
            // one second later.
            if (OrderHistoryManager.getInstance().getCachedOrders().size() == 0) {
                fetchEvents();
            } else {
                setUpListView(true);
                fetchEventsFromBackEnd();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_fsmy_events, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handled items return true; unknown ids fall through to the base class, whose result is
        // returned.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_sign_out) {
            showLogoutDialog();
        } else if (id == R.id.menu_terms_and_conditions) {
            startActivity(TermsActivity.createIntent(this, true));
        } else if (id == R.id.menu_privacy_policy) {
            startActivity(TermsActivity.createIntent(this, false));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * The callback result is not read: setUpListView rereads getCachedOrders, so the manager's
     * cache is what the list shows after each page.
     */
    private void fetchEvents() {
        isFetchInProgress = true;
        ArrayList<Order> orderList = OrderHistoryManager.getInstance().getCachedOrders();
        // The full-screen progress bar appears only for a first load with nothing cached. During
        // pull to refresh, the swipe spinner is shown instead.
        if (!listRefresh.isRefreshing() && orderList.size() == 0) {
            showProgressBar(R.id.progress_bar);
        }
        OrderHistoryManager.getInstance().getOrderList(ordersPerPage, currentPage, new com.belrelia.sdk.core.Callback() {
            @Override
            public void onSuccess(Object result) {
                setUpListView(false);
                // Example: after page 1 succeeds, currentPage becomes 2, so the next fetch asks
                // for page 2 with 10 orders per page.
                currentPage += 1;
                handleActivityIndicators();
            }

            @Override
            public void onFailure(Exception e) {
                // On failure currentPage is kept, so the next fetch requests the same page again;
                // the list is still rebuilt from whatever is cached.
                handleActivityIndicators();
                setUpListView(false);
            }
        });
    }

    /**
     * Called from both callback branches so the flag and both spinners are reset whatever the
     * outcome.
     */
    private void handleActivityIndicators() {
        isFetchInProgress = false;
        hideProgressBar(R.id.progress_bar);
        listRefresh.setRefreshing(false);
    }

    /**
     * With zero cached orders, the swipe layout is hidden and the no-events note is shown. The
     * adapter, layout manager and scroll listener are created only on the first non-empty call, so
     * the listener is added once; later calls only replace the adapter's items.
     */
    private void setUpListView(boolean isFromCache) {
        ArrayList<Order> orderList = OrderHistoryManager.getInstance().getCachedOrders();
        ArrayList<Order> myOrders = new ArrayList<>();
        if (orderList.size() > 0) {
            listRefresh.setVisibility(View.VISIBLE);
            noEventsNote.setVisibility(View.GONE);

            if (eventListAdapter == null) {
                eventListAdapter = new MyEventsAdapter(this, MyEventsAdapter.getAdapterItemList(orderList, isFromCache, false));
                myeventsList.setAdapter(eventListAdapter);
                layoutManager = new LinearLayoutManager(this);
                myeventsList.setLayoutManager(layoutManager);
                addScrollListener();
            } else {
                eventListAdapter.setAdapterItemList(MyEventsAdapter.getAdapterItemList(orderList, isFromCache, false));
            }
        } else {
            listRefresh.setVisibility(View.GONE);
            noEventsNote.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Add a scroll listener when list get updated .
     */
    private void addScrollListener() {

        myeventsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only when scrolling stops. The check passes when the last item is fully
                // visible: with 10 items, position 9 satisfies 9 >= 9.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int listSize = layoutManager.getItemCount();
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (!isFetchInProgress && lastVisibleItemPosition >= (listSize - 1)) {
                        ArrayList<Order> orderList = OrderHistoryManager.getInstance().getCachedOrders();
                        // Rebuilds the items with the third flag true, redraws and scrolls to the
                        // new last row, then schedules the next page through
                        // fetchEventsFromBackEnd.
                        eventListAdapter.setAdapterItemList(MyEventsAdapter.getAdapterItemList(orderList, false, true));
                        eventListAdapter.notifyDataSetChanged();
                        myeventsList.getLayoutManager().scrollToPosition(layoutManager.getItemCount() - 1);
                        fetchEventsFromBackEnd();
                    }
                }
            }
        });
    }

    /**
     * Checks events from api if it is not currently in progress .
     */
    private void fetchEventsFromBackEnd() {
        // The Handler binds to the calling thread's looper, here the main thread from onCreate or
        // the scroll callback. The runnable runs about 1000 ms later and rechecks the flag, so a
        // fetch begun during the delay is not doubled.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (!isFetchInProgress) {
                    fetchEvents();
                }
            }
        }, 1000);
    }

    /**
     * Displays logout alert dialog.
     */
    private void showLogoutDialog() {
        // Confirming logs out through AXSLoginManager and closes this screen, while cancel only
        // dismisses. setCancelable(false) forces a button choice, and the stored email is appended
        // directly after the message string.
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.title_unlink_account_alert))
                .setCancelable(false)
                .setMessage(getResources().getString(R.string.title_unlink_account_message) + UserPreference.getInstance().getEmail())
                .setPositiveButton(getResources().getString(R.string.title_unlink_account_button), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AnalyticsManager.getInstance().trackAction("linked accounts page", "tapped", "unlink_account");
                        AXSLoginManager.getInstance().logout();
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.button_title_cancel), null)
                .setIcon(R.drawable.ic_account_circle_black_24dp).show();
    }

}
