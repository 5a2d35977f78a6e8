/*
 * Follows the settings path from the home drawer and checks what reaches Flurry. FlurryOutbox
 * replaces FlurryAgent.logEvent through Robolectric's shadow config and records each event name
 * with its parameters. The test loads content, binds the media player service, opens HomeActivity,
 * taps the notification settings drawer item, opens the SettingsActivity that tap launches and
 * clicks the live game switch. It then keeps only the settings events for the assertion.
 */
package com.ixmerex.fan.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.SettingsActivity;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The app's analytics: taps, pages and setting changes reach Flurry through RemoteLogger and AnalyticsService, with their parameters. */
@RunWith(ManifestProvidersRunner.class)
@Config(shadows = RemoteLoggerTest.FlurryOutbox.class)
public class RemoteLoggerTest {

    @Test
    public void theDrawersSettingsLogTheTapThePageAndASettingChangeToFlurry() throws InterruptedException {
        // The list is static and outlives each test, so it is emptied first.
        FlurryOutbox.events.clear();
        AppScreens.loadContent("school configuration", "arenas");
        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent launch = AppScreens.tapDrawerItem(home, R.id.notification_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, launch).setup().get();
        settings.findViewById(R.id.liveGameSwitch).performClick();

        List<String> logged = new ArrayList<>(FlurryOutbox.events);
        // Keeps only events whose names start with settings or setting_change, so other events
        // logged on the way don't affect the comparison.
        logged.removeIf(event -> !event.startsWith("settings") && !event.startsWith("setting_change"));
        assertEquals(List.of("settings_tap {}", "settings_page {}",
                "setting_change {setting=" + settings.getString(R.string.pref_livegame) + ", toggle=off}"), logged);
    }

    /** Where Flurry's events leave the app (Flurry's servers are not reachable from here): the events the app logs, in order. */
    @Implements(FlurryAgent.class)
    public static class FlurryOutbox {
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static FlurryEventRecordStatus logEvent(String eventName, Map<String, String> parameters, boolean timed) {
            // A TreeMap sorts the keys, so the parameters always print in the same order, setting
            // before toggle.
            events.add(eventName + " " + new TreeMap<>(parameters));
            // Reports the event as recorded, so the app sees the normal result.
            return FlurryEventRecordStatus.kFlurryEventRecorded;
        }
    }
}
