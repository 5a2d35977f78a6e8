/*
 * Opens home with the school, arenas, teams, sections, light show and rewards content loaded and
 * reads the drawer's visible text for the version line and today's update date. It clicks nine
 * drawer items in turn, each time advancing the main looper 300 ms and reducing the started intent
 * to the activity's short name plus one identifying extra. The collected list is compared in
 * order. It then turns the rewards feature off on the stored school, reopens home and expects the
 * rewards item gone, restoring the flag in a finally block.
 */
package com.ixmerex.fan.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.InternalWebView;
import com.ixmerex.fan.app.activity.SplashActivityStartTest;
import com.ixmerex.fan.app.model.DisplayableDate;
import com.ixmerex.fan.model.realm.School;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home's side menu: each item opens its screen, the version and last update show, and items whose feature is off stay hidden. */
@RunWith(ManifestProvidersRunner.class)
public class DrawerFragmentTest {

    @Test
    public void eachItemOpensItsScreenAndItemsOfFeaturesOffStayHidden() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams", "sections", "light show configuration", "rewards configuration");
        HomeActivity home = open();
        View drawer = home.findViewById(R.id.drawerFragment);
        String text = SplashActivityStartTest.visibleText(drawer);
        assertTrue(text, text.contains(" | v " + App.version() + " (" + App.versionCode() + ")"));
        // DisplayableDate takes seconds since the epoch, hence the division by 1000; the last
        // update shows today because the content was just loaded.
        assertTrue(text, text.contains(" | " + new DisplayableDate(System.currentTimeMillis() / 1000).getDate()));

        List<String> opened = new ArrayList<>();
        for (int item : new int[] {R.id.ll_section, R.id.ll_event_tracking, R.id.ll_affiliation, R.id.notification_settings,
                R.id.redeemables, R.id.feedback, R.id.lightshow, R.id.rewards, R.id.logo_drawer_sponsor}) {
            drawer.findViewById(item).performClick();
            // Advancing the main looper 300 ms runs the click's posted work and lets the next
            // item's click be accepted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Intent next = shadowOf(home).getNextStartedActivity();
            // Extras are checked in the order segment, api key, URL, and the first one present is
            // the only one recorded.
            String extra = next.hasExtra("segment") ? " segment" : next.hasExtra("arg:api_key") ? " " + next.getStringExtra("arg:api_key")
                    : next.hasExtra(InternalWebView.URL) ? " " + next.getStringExtra(InternalWebView.URL) : "";
            opened.add(next.getComponent().getShortClassName().replaceAll(".*\\.", "") + extra);
        }
        // The event tracking and affiliation items both open the segments screen with a segment
        // extra.
        assertEquals(Arrays.asList("SectionActivity", "SegmentsActivity segment", "SegmentsActivity segment", "SettingsActivity",
                "RedeemablesActivity", "FeedbackActivity", "CUEActivity arena", "RewardsHomeActivity",
                "InternalWebView http://127.0.0.1:18080/files/sponsor.html"), opened);

        // with the rewards feature off, the menu has no rewards item
        School school = App.dataService().fetchSchool();
        school.getFeaturesEnabledInApp().setRewardsConfiguration(false);
        App.dataService().update(school);
        // The finally restores the flag on the stored school even when the assertion fails.
        try {
            assertEquals(View.GONE, open().findViewById(R.id.rewards).getVisibility());
        } finally {
            school.getFeaturesEnabledInApp().setRewardsConfiguration(true);
            App.dataService().update(school);
        }
    }

    private static HomeActivity open() {
        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();   // home asks for the location permission when it has none
        return home;
    }
}
