/*
 * Shows the tickets of the listing held in the FindTicketOptions singleton in a read-only list
 * fragment, with an optional HTML alert message and a title taken from intent extras. onCreate
 * builds the UI before tracking, because prepareForTracking chooses the page name by whether
 * setUpUI found a message. A close menu item finishes the activity.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.OfferList;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.fragments.TicketListFragment;
import com.belrelia.sdk.ui.listeners.OnTicketListCheckedListener;
import com.belrelia.sdk.ui.utilities.ColorUtils;

public class ReviewTicketListActivity extends FlashSeatsActivity implements OnTicketListCheckedListener {
    /**
     * Null when the extra is absent; set in setUpUI and read afterwards by prepareForTracking.
     */
    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_ticket_list);

        setUpUI();
        prepareForTracking();
    }

    /**
     * Left empty; setUpUI turns ticket selection off in the fragment.
     */
    @Override
    public void onTicketRowChecked(int position) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_change_ticket_filter, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItem = item.getItemId();
        // Only the close item is handled here; every other item goes to the superclass.
        if (menuItem == R.id.filter_ticket_options_close) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpUI() {
        TicketListFragment ticketListFragment = (TicketListFragment) getSupportFragmentManager().findFragmentById(R.id.ticket_list_fragment);
        if (ticketListFragment != null) {
            // The listing must already be in the singleton; ReviewSeatsActivity stores it before
            // its quantity row becomes clickable.
            OfferList offerList = FindTicketOptions.getInstance().getSelectedOfferList();
            ticketListFragment.setCanShowHorizontalLayout(false);
            ticketListFragment.setTickets(offerList.getTicketModels());
            ticketListFragment.setTicketSelectionEnabled(false);
        }
        TextView txtMessage = (TextView) findViewById(R.id.txtMessage);
        message = getIntent().getStringExtra("reviewTicketListMessage");
        LinearLayout alerMessageLayout = (LinearLayout) findViewById(R.id.alertMessage);
        if (txtMessage != null && alerMessageLayout != null) {
            // A null message, sent when every ticket was selected, hides the alert block entirely.
            if(message != null) {
                txtMessage.setText(Html.fromHtml(message));
                alerMessageLayout.setVisibility(View.VISIBLE);
            } else {
                alerMessageLayout.setVisibility(View.GONE);
            }
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar  != null) {
            // If the extra is missing, the action bar keeps its existing title, but its color is
            // still set.
            String title = getIntent().getStringExtra("reviewTicketListTiel");
            if (title != null) {
                actionBar.setTitle(title);
            }
            actionBar.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(getResources(),R.color.axsSdkQuinaryColor)));
        }
        // Setting the status bar color needs Lollipop or later; older devices keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(ColorUtils.getColor(getResources(),R.color.axsSdkQuinaryColor));
        }
    }

    private void prepareForTracking() {
        setTrackingOnLoadEnabled(false);
        // A non-empty message tracks the review-all page in the purchase flow with its own events
        // value; a null or empty message tracks the view-tickets page instead. The view is sent
        // right away rather than on load.
        if (message != null && (message.length() > 0)) {
            setTrackPageName("fs review seats all");
            setTrackPageType("fs purchase flow");
            getTrackContextDataOnLoad().put("events","event155");
        } else {
            setTrackPageName("fs view tickets");
            setTrackPageType("fs my events");
        }
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForPageLoad(getTrackPageName(),getTrackPageType()));
        AnalyticsManager.getInstance().trackPageView(getTrackPageName(), getTrackContextDataOnLoad());
    }

}
