/*
 * Two tests open event tracking through one helper, which loads the teams content, builds home and
 * follows the drawer intent into a SegmentsActivity controller in the resumed state. Each test
 * then changes the choice and pauses the controller, because the choice is stored when the screen
 * is left. Both then read the stored set under pref_segment_eventtypes and the notification tags
 * from UiUtil.
 */
package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.UiUtil;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

/** Event tracking from the drawer: the teams and special events to follow; the choice is stored and becomes the push tags. */
@RunWith(ManifestProvidersRunner.class)
public class SegmentsActivityTest {

    @Test
    @Config(qualifiers = "h1000dp")   // room for every row
    public void theDrawersEventTrackingStoresTheChosenTeamsAsPushTags() throws InterruptedException {
        ActivityController<SegmentsActivity> controller = openEventTracking();
        SegmentsActivity segments = controller.get();
        RecyclerView list = segments.findViewById(R.id.rv_segments);
        String shown = SplashActivityStartTest.visibleText(list);
        System.out.println("Event tracking shows: " + shown);
        assertEquals(" | Football | Men's Basketball | Softball | " + segments.getString(R.string.special_events), shown);

        // all are followed at first; a tap drops the basketball team
        list.getChildAt(1).performClick();
        // The choice is stored on leaving, so the stored set is read only after the pause.
        controller.pause();
        Set<String> stored = storedEventTypes(segments);
        // A team is stored as "TEAM:" plus its id and the special events as "EVENT"; with child 1
        // (Men's Basketball) dropped, three of the four remain.
        assertEquals(Set.of("TEAM:team-fb", "TEAM:team-sb", "EVENT"), stored);
        Set<String> tags = UiUtil.getNotificationTags(segments);
        // The tags are checked with contains, as the tag set may hold entries other than the event
        // types.
        assertTrue(tags.toString(), tags.contains("TEAM:team-fb") && tags.contains("EVENT"));
        assertFalse(tags.contains("TEAM:team-mbb"));
    }

    @Test
    public void selectNoneInTheDrawersEventTrackingDropsEveryStoredTeamAndItsPushTag() throws InterruptedException {
        ActivityController<SegmentsActivity> controller = openEventTracking();
        SegmentsActivity segments = controller.get();

        // all are followed at first and stored on leaving; back on the screen, select none, then leave
        controller.pause().resume();
        segments.findViewById(R.id.select_none).performClick();
        controller.pause();
        Set<String> stored = storedEventTypes(segments);
        // An empty set, not null: null from storedEventTypes would mean nothing was ever stored.
        assertEquals(Set.of(), stored);
        Set<String> tags = UiUtil.getNotificationTags(segments);
        assertFalse(tags.toString(), tags.contains("TEAM:team-fb") || tags.contains("EVENT"));
    }

    /** Event tracking, opened from the drawer of home. */
    private static ActivityController<SegmentsActivity> openEventTracking() throws InterruptedException {
        AppScreens.loadContent("school configuration", "teams");
        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent launch = AppScreens.tapDrawerItem(home, R.id.ll_event_tracking);
        assertEquals(SegmentsActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so callers get a resumed
        // controller they can pause.
        return Robolectric.buildActivity(SegmentsActivity.class, launch).setup();
    }

    /** The event types stored as followed. */
    private static Set<String> storedEventTypes(Context context) {
        // The null default lets callers tell a never-stored choice apart from an empty stored set.
        return context.getSharedPreferences(context.getString(R.string.segmented_notification_prefs), Context.MODE_PRIVATE)
                .getStringSet(context.getString(R.string.pref_segment_eventtypes), null);
    }
}
