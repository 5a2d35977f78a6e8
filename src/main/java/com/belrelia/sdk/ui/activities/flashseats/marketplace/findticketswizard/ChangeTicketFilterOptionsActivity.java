/*
 * Edits ticket filter options on a working copy of the shared FindTicketOptions singleton, so
 * changes made in the expandable list only take effect when Apply is pressed. Apply copies the
 * selected quantity, selected price and sections back to the singleton and finishes. The close
 * menu item finishes without copying anything back. The adapter receives this activity, which
 * exposes the copy through getTicketOptions. Only one of the list's first two groups is kept
 * expanded at a time.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;

import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.Section;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.adapters.ChangeTicketFilterOptionsAdapter;
import com.belrelia.sdk.ui.utilities.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeTicketFilterOptionsActivity extends FlashSeatsActivity {

    private ExpandableListView ticketFilterOptionsView;
    private ChangeTicketFilterOptionsAdapter ticketFilterOptionsAdapter;
    /**
     * The working copy that the Apply listener reads from; the singleton is never modified until
     * Apply is pressed.
     */
    FindTicketOptions ticketOptions;


    public FindTicketOptions getTicketOptions() {
        return ticketOptions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fs_activity_change_ticket_filter_options);

        // Each Section is then cloned on its own and the cloned list is set on the copy, so
        // selection changes here act on the copied sections and not on the singleton's Section
        // objects.
        this.ticketOptions = (FindTicketOptions) FindTicketOptions.getInstance().clone();
        List<Section> sections = FindTicketOptions.getInstance().getSections();
        List<Section> cloneList = new ArrayList<>();
        for(Section section: sections){
            cloneList.add((Section) section.clone());
        }
        this.ticketOptions.setSections(cloneList);
        setUpUI();
        setUpListView();

        setTrackPageName("fs filter: all");
        setTrackPageType("fs purchase flow");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_change_ticket_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.filter_ticket_options_close) {
            // Finishes without writing back, which discards every change made on this screen.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    final View.OnClickListener btnApplyFilterOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the selected quantity, selected price and sections are written back; min price
            // is not. The list screen reruns its filter in onResume after this finish.
            FindTicketOptions.getInstance().setSelectedQuantity(ticketOptions.getSelectedQuantity());
            FindTicketOptions.getInstance().setSelectedPrice(ticketOptions.getSelectedPrice());
            FindTicketOptions.getInstance().setSections(ticketOptions.getSections());
            finish();

        }
    };

    private void setUpUI(){

        Button btnApplyFilter = (Button) findViewById(R.id.btnApplyFilter);
        if ( btnApplyFilter != null ) {
            btnApplyFilter.setOnClickListener(btnApplyFilterOnClickListener);
        }

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            // Colors the action bar and sets the filter icon. The status bar color needs API 21
            // (Lollipop), hence the version check below.
            bar.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(getResources(),R.color.axsSdkQuinaryColor)));
            bar.setIcon(R.drawable.ic_filter);
        }
        //to change the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ColorUtils.getColor(getResources(),R.color.axsSdkQuinaryColor));
        }


    }

    /**
     * The adapter must be set before selectGroup runs, because expanding and collapsing act on the
     * adapter's groups. The first group is expanded on open, and each later expansion collapses
     * the other group.
     */
    private void setUpListView() {
        this.ticketFilterOptionsView = (ExpandableListView) findViewById(R.id.filterOptionsList);
        this.ticketFilterOptionsAdapter = new ChangeTicketFilterOptionsAdapter(this);
        this.ticketFilterOptionsView.setAdapter(this.ticketFilterOptionsAdapter);

        // Expand the first group by default.
        selectGroup(0, true);

        // Add the group expand listener
        this.ticketFilterOptionsView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                // forceExpand is false because the user has already expanded this group, so only
                // the other group needs collapsing.
                selectGroup(i, false);
            }
        });
    }

    private void selectGroup(int position, boolean forceExpand) {
        // Collapse all except the specified group (position)
        for (int ix = 0; ix < 2; ix++) {
            if (ix == position) {
                if (forceExpand) {
                    this.ticketFilterOptionsView.expandGroup(ix);
                }
            } else {
                this.ticketFilterOptionsView.collapseGroup(ix);
            }
        }
    }
}
