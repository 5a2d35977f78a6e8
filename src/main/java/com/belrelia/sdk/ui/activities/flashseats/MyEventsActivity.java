/*
 * Shows the signed-in user's orders under three tabs: my events, transferred and sold. Every tab
 * change goes through setSelectedEventsType, whether it comes from onCreate, a tab click or back
 * navigation. That method bolds the active tab and calls loadOrders, which shows any cached orders
 * at once and refreshes them from UserManager in the background, or fetches in the foreground when
 * the cache is empty. A successful fetch goes to setUpListView, which adds the tab's fragment or
 * shows a no-events note. A 401 failure clears user data and restarts at LoginActivity.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrelia.sdk.core.events.flashseats.OnEventsReceivedListener;
import com.belrelia.sdk.core.events.flashseats.OnLogoutListener;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.LogoutResponse;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.OrderResponse;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.BaseActivity;
import com.belrelia.sdk.ui.enums.AuthType;
import com.belrelia.sdk.ui.enums.EventType;
import com.belrelia.sdk.ui.fragments.MyEventsFragment;
import com.belrelia.sdk.ui.fragments.SoldTicketsFragment;
import com.belrelia.sdk.ui.fragments.TransferredTicketsFragment;

import java.util.List;

public class MyEventsActivity extends FlashSeatsActivity {

    private SwipeRefreshLayout listRefresh;
    private TextView btnMyEvents;
    private TextView btnTransferred;
    private TextView btnSold;
    /**
     * Set in onPause and cleared in onResume; the failure callback checks it and returns early, so
     * no dialog or toast is raised for a paused screen.
     */
    private boolean onPaused = false;

    /**
     * Tab currently shown; read by showOrders, prepareForTracking and onBackPressed, and changed
     * only through setSelectedEventsType.
     */
    private EventType selectedEventsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent redirectIntent = new Intent(getApplicationContext(), MyEventsActivity.class);
        // When this check fails, onCreate returns before the layout is inflated, so no view field
        // is assigned and no loading starts; the intent passed names this activity itself.
        if(!authenticateRedirectIntent(AuthType.FLASHSEATS, redirectIntent)){
            return;
        }

        setContentView(R.layout.activity_flash_seats_events);

        btnMyEvents = findViewById(R.id.btnMyEvents);
        btnMyEvents.setOnClickListener(btnMyEventsClickListener);
        btnTransferred = findViewById(R.id.btnTransferred);
        btnTransferred.setOnClickListener(btnTransferredClickListener);
        btnSold = findViewById(R.id.btnSold);
        btnSold.setOnClickListener(btnSoldClickListener);

        // listRefresh and the three tab views must be assigned before setSelectedEventsType runs,
        // because it starts loading and loadEvents reads listRefresh.isRefreshing().
        listRefresh = findViewById(R.id.list_refresh);

        setSelectedEventsType(EventType.MYEVENTS);

        // true skips the after-load tracking that later tab changes perform.
        prepareForTracking(true);

        if(listRefresh != null) {
            listRefresh.setColorSchemeResources(R.color.axsSdkPrimaryColor);

            listRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull to refresh is a foreground load, but the spinner is already showing,
                    // so loadEvents skips the progress bar.
                    loadEvents(false);
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_fsmy_events, menu);

        return true;
    }

    @Override
    public void onBackPressed() {
        // Back from the transferred or sold tab returns to my events instead of leaving; only from
        // my events does the activity close.
        if(selectedEventsType == EventType.TRANSFERRED) {
            setSelectedEventsType(EventType.MYEVENTS);
            prepareForTracking(false);
        } else if(selectedEventsType == EventType.SOLD){
            setSelectedEventsType(EventType.MYEVENTS);
            prepareForTracking(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button acts like Back, including the fallback to the my events
                // tab.
                onBackPressed();
                return false;
            default:
                break;
        }
        if (item.getItemId() == R.id.menu_sign_out) {
            UserManager.getInstance().logout(new OnLogoutListener() {
                @Override
                public void onLogoutSuccess(LogoutResponse response) {
                    startActivity(new Intent(MyEventsActivity.this, LoginActivity.class));
                    finish();
                }

                @Override
                public void onLogoutFailure(LogoutResponse response) {
                    Toast.makeText(MyEventsActivity.this, response.errorMessages[0], Toast.LENGTH_LONG).show();
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    final View.OnClickListener btnMyEventsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectedEventsType(EventType.MYEVENTS);
            prepareForTracking(false);
        }
    };

    final View.OnClickListener btnTransferredClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectedEventsType(EventType.TRANSFERRED);
            prepareForTracking(false);
        }
    };

    final View.OnClickListener btnSoldClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectedEventsType(EventType.SOLD);
            prepareForTracking(false);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        onPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        onPaused = false;
    }

    private void loadEvents(boolean isBackgroundLoad){

        // The progress bar appears only for a foreground load not started by pull-to-refresh: a
        // tab change with an empty cache shows it, while onRefresh and background loads do not.
        if(!listRefresh.isRefreshing() && !isBackgroundLoad) {
            showProgressBar(R.id.progress_bar);
        }

        UserManager.getInstance().getUserEvents(new OnEventsReceivedListener() {
            @Override
            public void onEventsReceived(List<Order> eventsList) {
                setUpListView(eventsList);
                handleActivityIndicators();
            }

            @Override
            public void onEventsReceivedFailure(OrderResponse failureResponse) {
                // Only the failure path is muted after a pause; success still updates the list.
                if(onPaused)
                    return;
                // Clears the progress bar and the spinner before any error is shown, whichever one
                // was active.
                handleActivityIndicators();
                if(failureResponse != null) {
                    // A 401 gets a dialog that cannot be cancelled, so Ok is the only way out;
                    // other non-null failures show nothing.
                    if(failureResponse.errorCode == 401 && !isFinishing()) {
                        new AlertDialog.Builder(MyEventsActivity.this)
                                .setTitle(getResources().getString(R.string.login_error))
                                .setMessage(getResources().getString(R.string.logged_in_on_another_device))
                                .setCancelable(false)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Clears stored user data, then starts LoginActivity in a
                                        // new task with the old task cleared, so Back cannot
                                        // return to this screen.
                                        UserManager.getInstance().clearUserData();
                                        Intent intent = new Intent(BaseActivity.getCurrentInstance(), LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    }
                                })
                                .show();
                    }
                }else {
                    // A null failure response gets a generic toast instead of a dialog.
                    Toast.makeText(MyEventsActivity.this, MyEventsActivity.this.getBaseContext().getResources().getString(R.string.events_api_error), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void setUpListView(List<Order> ordersList) {

        TextView txtNoEvents = findViewById(R.id.noEventsNote);
        FrameLayout myEventsContent = findViewById(R.id.myEventsContent);

        // A non-empty list shows the content frame and adds the selected tab's fragment; an empty
        // one hides the frame and shows the no-events note, but only if the note view exists.
        if (ordersList.size()>0) {
            if(myEventsContent != null){
                myEventsContent.setVisibility(View.VISIBLE);
            }
            if (txtNoEvents != null) {
                txtNoEvents.setVisibility(View.GONE);
            }
            showOrders();
        }
        else {
            if (txtNoEvents != null) {
                if(myEventsContent != null) {
                    myEventsContent.setVisibility(View.GONE);
                }
                txtNoEvents.setVisibility(View.VISIBLE);
                txtNoEvents.setText(Html.fromHtml(getResources().getString(R.string.note_fs_no_events)));
            }
        }
    }

    private void handleActivityIndicators(){
        hideProgressBar(R.id.progress_bar);
        // Runs on both outcomes, so neither the progress bar nor the pull-to-refresh spinner stays
        // on.
        listRefresh.setRefreshing(false);

    }

    private void setSelectedEventsType(EventType type){

        // Sets the type and updates the UI
        this.selectedEventsType = type;

        // After this switch exactly one tab is bold and the other two are reset to normal.
        switch (this.selectedEventsType){
            case MYEVENTS:

                btnMyEvents.setTypeface(null, Typeface.BOLD);
                btnTransferred.setTypeface(null, Typeface.NORMAL);
                btnSold.setTypeface(null, Typeface.NORMAL);

                break;

            case TRANSFERRED:

                btnMyEvents.setTypeface(null, Typeface.NORMAL);
                btnTransferred.setTypeface(null, Typeface.BOLD);
                btnSold.setTypeface(null, Typeface.NORMAL);

                break;

            case SOLD:

                btnMyEvents.setTypeface(null, Typeface.NORMAL);
                btnTransferred.setTypeface(null, Typeface.NORMAL);
                btnSold.setTypeface(null, Typeface.BOLD);

                break;
            default:
                break;

        }

        // These always happen regardless on type selected
        loadOrders();
    }

    private void showOrders() {
        // Adds the fragment for the selected type to the content section

        try {

            // Each call creates a new fragment for the selected tab and puts it in place of the
            // one in myEventsContent; any exception from the transaction is printed and ignored.
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();

            switch (selectedEventsType){
                case MYEVENTS:
                    MyEventsFragment meFrag = new MyEventsFragment();

                    ft.replace(R.id.myEventsContent, meFrag);
                    ft.commitAllowingStateLoss();

                    break;
                case TRANSFERRED:
                    TransferredTicketsFragment ttFrag = new TransferredTicketsFragment();

                    ft.replace(R.id.myEventsContent, ttFrag);
                    ft.commitAllowingStateLoss();

                    break;
                case SOLD:
                    SoldTicketsFragment stFrag = new SoldTicketsFragment();

                    ft.replace(R.id.myEventsContent, stFrag);
                    ft.commitAllowingStateLoss();

                    break;

                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadOrders() {

        // The cache decides the mode: with no orders, fetch in the foreground; with some, say
        // three, show them now through setUpListView, then refresh with a background fetch that
        // shows no progress bar.
        List<Order> ordersList = UserManager.getInstance().getCachedOrders();

        if(ordersList.size() == 0){
            loadEvents(false);
        } else {
            setUpListView(ordersList);
            loadEvents(true);
        }
    }

    private void prepareForTracking(boolean initialLoad){

        // SOLD has no case here and falls to default, so it keeps whichever page name and type
        // were set before.
        switch (selectedEventsType){
            case MYEVENTS:
                setTrackPageName("fs my events");
                setTrackPageType("fs my events");
                break;
            case TRANSFERRED:
                setTrackPageName("fs transferred tickets");
                setTrackPageType("fs transfer flow");
                break;
            default:
                break;
        }

        // Only tab changes report a page view; the first load from onCreate does not.
        if(!initialLoad) {
            performAfterLoadTracking();
        }

    }

}
