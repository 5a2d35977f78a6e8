/*
 * Tests the tags UiUtil registers for push segmentation. The picked segment sets and the
 * rewards-member flag come from a separate named preferences file, and the live-game key comes
 * from the default preferences. An "in_arena_<id>" tag is added for a stored arena whose geofence
 * contains the location passed to setInArenaNotificationTags. The second test checks isInArena's
 * radius boundary and a null location.
 */
package com.ixmerex.fan.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.preference.PreferenceManager;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.realm.Arena;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

/** Push segmentation: the tags the device registers, and the in-arena state behind some of them. */
@RunWith(RobolectricTestRunner.class)
public class UiUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a bare location with only latitude and longitude set.
     */
    private static Location at(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void tagsAreThePickedSegmentsTheAlertsTheMembershipAndTheArenasTheDeviceIsIn() {
        // Segment choices live in their own preferences file, not in the default one.
        app.getSharedPreferences(app.getString(R.string.segmented_notification_prefs), Context.MODE_PRIVATE).edit()
                .putStringSet(app.getString(R.string.pref_segment_eventtypes), Set.of("team-fb"))
                .putStringSet(app.getString(R.string.pref_segment_demographics), Set.of("alumni"))
                .putBoolean(app.getString(R.string.rewards_member_tag), true)
                .commit();
        Arena arena = new Arena();
        arena.setId("arena-1");
        arena.setLatitude(40.0);
        arena.setLongitude(-83.0);
        arena.setGeofenceRadius(400);
        // The arena is saved through the data service so that setInArenaNotificationTags finds it
        // among the stored arenas.
        App.dataService().saveRealmObject(arena);

        // 0.001° of latitude is about 111 m, and 0.001° of longitude at 40° is about 85 m, so this
        // point is roughly 140 m from the arena, inside its 400 m radius.
        UiUtil.setInArenaNotificationTags(app, at(40.001, -83.001));
        // The live-game key has not been written in this test, yet it appears among the tags.
        assertEquals(Set.of("team-fb", "alumni", app.getString(R.string.pref_livegame),
                app.getString(R.string.rewards_member_tag), "in_arena_arena-1"), UiUtil.getNotificationTags(app));

        // Turning the live-game preference off removes that tag from the set.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.pref_livegame), false).commit();
        // One degree north is about 111 km, well outside the geofence, so the in-arena tag goes
        // too.
        UiUtil.setInArenaNotificationTags(app, at(41.0, -83.0));
        assertEquals(Set.of("team-fb", "alumni", app.getString(R.string.rewards_member_tag)), UiUtil.getNotificationTags(app));
    }

    @Test
    public void theDeviceIsInAnArenaWithinItsGeofenceRadius() {
        Arena arena = new Arena();
        arena.setLatitude(40.0);
        arena.setLongitude(-83.0);
        arena.setGeofenceRadius(400);
        assertTrue(UiUtil.isInArena(arena, at(40.003, -83.0)));      // about 330 m north
        assertFalse(UiUtil.isInArena(arena, at(40.004, -83.0)));     // about 445 m north
        // A missing location counts as outside rather than failing.
        assertFalse(UiUtil.isInArena(arena, null));
    }
}
