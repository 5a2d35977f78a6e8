/*
 * Tests geofence handling under ManifestProvidersRunner. The first test grants fine location and
 * builds HomeActivity, which registers the arenas' geofences. It then simulates locations through
 * the shadow LocationManager and idles the main looper so transitions are delivered. Each time it
 * checks the in-arena ids, the in-geofence flag, the notification tag and the in-venue promotions.
 * Finally, with geofencing off, it checks arenas straight from the last known location. The second
 * test calls GeofenceBroadcastReceiver directly with built intents. @After resets the static state
 * in App and ContextEngine that tests share.
 */
package com.ixmerex.fan.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.service.ContextEngine;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.model.PromotionType;
import com.ixmerex.fan.model.realm.Promotion;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;

/**
 * Being in the venue: the home screen registers the arenas' geofences; entering one reaches GeofenceBroadcastReceiver,
 * which marks the arena, its push tag and its in-venue promotions; leaving removes them; the check from the last known
 * location does it at once.
 */
@RunWith(ManifestProvidersRunner.class)
public class GeofenceBroadcastReceiverTest {

    @After
    public void leaveTheVenue() {
        // In-arena ids and the in-geofence flag are static, so they are cleared for the next test.
        App.setInArenaIds(Set.of());
        ContextEngine.setInGeofence(false, at(0, 0));
    }

    @Test
    public void enteringAnArenasGeofenceShowsItsInVenuePromotionAndLeavingItRemovesIt() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "promotions");
        AppScreens.bindMediaPlayerService();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // The permission is granted before HomeActivity is built, so geofence registration can
        // proceed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(HomeActivity.class).setup();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

        shadowOf(locationManager).simulateLocation(at(40.001, -83.0)); // 111 m from Tiger Stadium's centre, inside its 400 m
        // Runs the main looper's queued work so the transition is handled before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // Set.of equality means arena-1 is the only arena marked.
        assertEquals(Set.of("arena-1"), App.getInArenaIds());
        assertTrue(ContextEngine.isInGeofence());
        // The push tag is "in_arena_" followed by the arena id.
        assertTrue(UiUtil.getNotificationTags(app).contains("in_arena_arena-1"));
        List<Promotion> inVenue = App.dataService().fetchActiveInVenuePromotions(PromotionType.IN_VENUE_NON_REDEEMABLE); // the home feed's in-venue cards
        assertEquals("Halftime hot dogs", inVenue.get(0).getName());

        // 40.1 lies 0.1 degrees of latitude, about 11 km, north of the centre at 40.0, well
        // outside 400 m.
        shadowOf(locationManager).simulateLocation(at(40.1, -83.0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.getInArenaIds().isEmpty());
        assertFalse(ContextEngine.isInGeofence());
        assertFalse(UiUtil.getNotificationTags(app).contains("in_arena_arena-1"));
        assertTrue(App.dataService().fetchActiveInVenuePromotions(PromotionType.IN_VENUE_NON_REDEEMABLE).isEmpty());

        // With geofencing off, the check below marks the arena straight from the last known
        // location, without any transition.
        app.turnGeofenceOff();
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(40.01, -83.02)); // Tiger Arena
        app.checkInsideOfExistingGeofences();
        // The point near Tiger Arena marks arena-2 alone.
        assertEquals(Set.of("arena-2"), App.getInArenaIds());
        assertTrue(ContextEngine.isInGeofence());
    }

    @Test
    public void aGeofencingErrorKeepsTheArenaTheFanIsIn() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "promotions");
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        GeofenceBroadcastReceiver receiver = new GeofenceBroadcastReceiver();
        // The extras use the keys under which Play services puts the transition type and the
        // triggering location.
        receiver.onReceive(app, new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.triggering_location", at(40.001, -83.0)));
        assertEquals(Set.of("arena-1"), App.getInArenaIds());

        // what Play services sends when the location service is turned off: an error code, no transition, no location
        receiver.onReceive(app, new Intent().putExtra("gms_error_code", GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE));
        // The error intent leaves the arena set and the in-geofence flag as they were.
        assertEquals(Set.of("arena-1"), App.getInArenaIds());
        assertTrue(ContextEngine.isInGeofence());
    }

    private static Location at(double latitude, double longitude) {
        // Builds a GPS fix at the given coordinates, stamped with the current time.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
