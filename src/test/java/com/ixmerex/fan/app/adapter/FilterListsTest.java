/*
 * Drives the team and segment filter adapters through a real RecyclerView under Robolectric,
 * tapping rows as a fan would and reading back both the listener calls and the check marks. Each
 * test builds an adapter whose listener appends a string to heard, then hands it to show, which
 * attaches a linear layout manager and forces a fixed layout so child views exist. Rows are then
 * tapped by child index. tap runs the layout again after each click, so rows rebound by the
 * adapter are current before checked reads a check mark's visibility.
 */
package com.ixmerex.fan.app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.FilterType;
import com.ixmerex.fan.app.model.SegmentItem;
import com.ixmerex.fan.app.model.TeamItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The filter lists of the schedule, the news feed and the onboarding segments, tapped as a fan taps them. */
@RunWith(RobolectricTestRunner.class)
public class FilterListsTest {

    /**
     * The activity only supplies a context for the lists; JUnit builds a new instance, and so a
     * new activity, for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Shared sink for the listeners' calls, empty at the start of each test because each test gets
     * its own instance.
     */
    private final List<String> heard = new ArrayList<>();

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        layOut(list);
        return list;
    }

    private static void layOut(RecyclerView list) {
        // Without an explicit measure and layout pass no rows are attached and getChildAt returns
        // null; 480 by 1600 pixels leaves room for every row of these short lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    /** A tap, then the layout pass that follows it on a device. */
    private static void tap(RecyclerView list, int row) {
        // The child index matches the adapter position only because the list is laid out from the
        // top with no scrolling.
        list.getChildAt(row).performClick();
        layOut(list);
    }

    private static boolean checked(RecyclerView list, int row, int checkMarkId) {
        // The row must contain a view with that id; a missing one throws rather than reading as
        // unchecked.
        return list.getChildAt(row).findViewById(checkMarkId).getVisibility() == View.VISIBLE;
    }

    private final List<TeamItem> teams = Arrays.asList(new TeamItem("t1", "Football", "mens_football", "a1"),
            new TeamItem("t2", "Hockey", "mens_hockey", "a1"), new TeamItem("t3", "Soccer", "womens_soccer", "a1"));

    @Test
    public void scheduleTeamFilter_checksTheTappedTeamAlone() {
        // The third argument is the team checked at the start, so tapping row 2 must move the
        // single check from Football to Soccer.
        RecyclerView list = show(new TeamListAdapter(teams, (index, type) -> heard.add(type + " " + index), teams.get(0)));
        tap(list, 2);
        assertEquals(Arrays.asList(FilterType.TEAM + " 2"), heard);
        assertTrue(!checked(list, 0, R.id.filterCheckMark) && checked(list, 2, R.id.filterCheckMark));
    }

    @Test
    public void newsTeamFilter_flipsEachTappedTeam() {
        // The two trailing flags select the news feed's multi-select behaviour, and checkAll
        // before show means all three rows start checked.
        TeamListAdapter adapter = new TeamListAdapter(teams, (index, type) -> heard.add(type + " " + index), null, true, true);
        adapter.checkAll();
        RecyclerView list = show(adapter);
        tap(list, 1);
        tap(list, 1);
        tap(list, 0);
        // Trace: all checked, the first tap on row 1 unchecks Hockey, the second checks it again,
        // and the tap on row 0 unchecks Football, leaving rows 1 and 2 checked.
        assertEquals(Arrays.asList("TEAM 1", "TEAM 1", "TEAM 0"), heard);
        assertTrue(!checked(list, 0, R.id.filterCheckMark) && checked(list, 1, R.id.filterCheckMark) && checked(list, 2, R.id.filterCheckMark));
    }

    @Test
    public void onboardingSegments_reportPickedAndDroppedKeys() {
        // Football starts unselected and Hockey selected, so one tap on each reports Football as
        // picked and Hockey as dropped.
        List<SegmentItem> items = Arrays.asList(new SegmentItem("Football", false, "mens_football", -1),
                new SegmentItem("Hockey", true, "mens_hockey", -1));
        RecyclerView list = show(new SegmentsAdapter(activity, items, new SegmentsAdapter.OnSegmentItemSelectedListener() {
            @Override
            public void onSegmentItemSelected(String key) {
                heard.add("+" + key);
            }

            @Override
            public void onSegmentItemDeselected(String key) {
                heard.add("-" + key);
            }
        }, true));
        tap(list, 0);
        tap(list, 1);
        assertEquals(Arrays.asList("+mens_football", "-mens_hockey"), heard);
        // The adapter writes the new selection back into the SegmentItem objects themselves, which
        // is what this reads.
        assertTrue(items.get(0).isSelected() && !items.get(1).isSelected());
    }
}
