/*
 * Opens settings from home's drawer with the location permission granted and the app marked
 * debuggable, then drives each switch in turn. Home's geofences show up as location update
 * listeners on the shadow LocationManager. The location switch is checked against those listeners
 * and the default preferences. The live game switch is checked against its preferences and the
 * notification tags. The debug switch is checked against its own preferences file.
 */
package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.UiUtil;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Settings from the drawer: the live game and location switches are stored, location turns the geofences off and on; the version line. */
@RunWith(ManifestProvidersRunner.class)
public class SettingsActivityTest {

    @Test
    public void theDrawersSettingsStoreTheSwitchesAndTheLocationSwitchTurnsTheGeofencesOffAndOn() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas");
        AppScreens.bindMediaPlayerService();
        // The permission is granted before home is built, because the check below expects home to
        // have registered location listeners already.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent launch = AppScreens.tapDrawerItem(home, R.id.notification_settings);
        assertEquals(SettingsActivity.class.getName(), launch.getComponent().getClassName());

        // The flag is set before the settings screen is built, which the debug container's
        // visibility check at the end depends on.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, launch).setup().get();
        // The version line reads "v ", the version name, then the version code in parentheses.
        assertEquals("v " + App.version() + " (" + App.versionCode() + ")", ((TextView) settings.findViewById(R.id.version)).getText().toString());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        LocationManager locationManager = (LocationManager) settings.getSystemService(Context.LOCATION_SERVICE);
        assertFalse("the home screen turned the geofences on", shadowOf(locationManager).getLocationUpdateListeners().isEmpty());

        CompoundButton location = settings.findViewById(R.id.locationSwitch);
        assertTrue(location.isChecked());
        // Each tap takes effect at once, with no idling: the preference flips and the listeners
        // are removed or added again. Each getBoolean default is the opposite of the expected
        // value, so a missing key fails the assertion.
        location.performClick();
        assertFalse(prefs.getBoolean(settings.getString(R.string.pref_location), true));
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        location.performClick();
        assertTrue(prefs.getBoolean(settings.getString(R.string.pref_location), false));
        assertFalse(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());

        CompoundButton liveGame = settings.findViewById(R.id.liveGameSwitch);
        assertTrue(liveGame.isChecked());
        // The live game preference key itself is one of the notification tags, and it leaves the
        // tags when the switch is turned off.
        assertTrue(UiUtil.getNotificationTags(settings).contains(settings.getString(R.string.pref_livegame)));
        liveGame.performClick();
        assertFalse(prefs.getBoolean(settings.getString(R.string.pref_livegame), true));
        // Turning live game off also stores pref_auto_notification as false.
        assertFalse(prefs.getBoolean(settings.getString(R.string.pref_auto_notification), true));
        assertFalse(UiUtil.getNotificationTags(settings).contains(settings.getString(R.string.pref_livegame)));

        // the debug toggle shows in a debuggable build and keeps its state
        assertEquals(View.VISIBLE, settings.findViewById(R.id.debugSwitchContainer).getVisibility());
        settings.findViewById(R.id.debugSwitch).performClick();
        // The debug state is kept in a separate preferences file named by R.string.debugger, under
        // the key "toggle".
        assertTrue(settings.getSharedPreferences(settings.getString(R.string.debugger), Context.MODE_PRIVATE).getBoolean("toggle", false));
    }
}
