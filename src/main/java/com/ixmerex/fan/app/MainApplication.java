/*
 * The Application. onCreate sets up, in this order: the local database (Realm), the Dagger
 * component, the App facade with its DataService, analytics, image loading, logging, push (when a
 * OneSignal app id is set) and the notification channel. It also keeps the venue state: with
 * geofences on, the arenas' geofences are registered with the geofencing client, whose transitions
 * reach GeofenceBroadcastReceiver (App.setInArenaIds, ContextEngine.setInGeofence), and location
 * updates from Android's LocationManager keep App.getCurrentLocation current.
 */
package com.ixmerex.fan.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.app.PendingIntent;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.ixmerex.fan.app.dagger.AppComponent;
import com.ixmerex.fan.app.dagger.AppModule;
import com.ixmerex.fan.app.dagger.DaggerAppComponent;
import com.ixmerex.fan.app.dagger.DataModule;
import com.ixmerex.fan.app.dagger.FetchVersionModule;
import com.ixmerex.fan.app.service.AnalyticsService;
import com.ixmerex.fan.app.service.ContextEngine;
import com.ixmerex.fan.app.service.CrashlyticsTree;
import com.ixmerex.fan.app.service.ImageLoader;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.diagnostics.DiagnosticLogger;
import com.ixmerex.fan.app.receiver.GeofenceBroadcastReceiver;
import com.ixmerex.fan.app.widget.PushNotificationHandler;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.ixmerex.fan.model.realm.Arena;
import com.onesignal.OneSignal;
import com.selrodor.live.CUEController;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class MainApplication extends Application {

    /**
     * Built once in onCreate and returned by component(); it is null until onCreate has run.
     */
    private static AppComponent component;
    /**
     * Read from the dont_do_data_calls boolean resource in onCreate; it stays false until then.
     */
    private static boolean dontDoDataCalls;

    /**
     * These two services are fetched in onCreate, so the geofence methods below must not run
     * before it.
     */
    private LocationManager locationManager;
    private GeofencingClient geofencingClient;
    /**
     * Guards turnGeofenceOn against registering twice; only turnGeofenceOff resets it.
     */
    private boolean geofenceOn;

    /**
     * This listener only stores each fix in App; working out which arenas contain it happens in
     * GeofenceBroadcastReceiver or checkInsideOfExistingGeofences. The one instance is registered
     * for every enabled provider, so a single removeUpdates call detaches it from all of them.
     */
    private final LocationListener geofenceListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            App.setCurrentLocation(location);
        }

        // The remaining callbacks are left empty because a provider's status or being switched on
        // or off changes no stored state.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public static AppComponent component() {
        return component;
    }

    public static boolean isDontDoDataCalls() {
        return dontDoDataCalls;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm has to be initialised before any Realm instance is opened, and setting the default
        // configuration here makes later default-instance calls use it.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());

        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .fetchVersionModule(new FetchVersionModule(this))
                .dataModule(new DataModule(this))
                .build();
        // Read before App.init, so the flag is already set for anything App.init starts.
        dontDoDataCalls = getResources().getBoolean(R.bool.dont_do_data_calls);
        // App.init has to come before any App call, and App.appId() is used below for the
        // notification channel.
        App.init(this);

        AnalyticsService.initialize(this);
        ImageLoader.init(this);
        // A CrashlyticsTree is planted only when no tree exists yet, so Timber never ends up with
        // two logging trees.
        if (Timber.treeCount() == 0) {
            Timber.plant(new CrashlyticsTree());
        }
        DiagnosticLogger.initialize(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        geofencingClient = LocationServices.getGeofencingClient(this);

        // Push is started only when a OneSignal app id is set. App.init uses the same test for
        // MobileService, so registerTags sends no tags when this branch is skipped.
        if (!getString(R.string.onesignal_app_id).isEmpty()) {
            OneSignal.startInit(this)
                    .setNotificationReceivedHandler(new PushNotificationHandler(this))
                    .init();
            // The ids go into the default SharedPreferences under keys taken from string
            // resources. A null registration id is stored as an empty string, so readers always
            // get a string.
            OneSignal.idsAvailable((userId, registrationId) -> {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                prefs.edit()
                        .putString(getString(R.string.onesignal_user_id), userId)
                        .putString(getString(R.string.pref_registrationid), registrationId == null ? "" : registrationId)
                        .apply();
            });
        }

        // Notification channels exist only from API 26. The channel id is the tenant app id, and
        // creating a channel whose id already exists only updates its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel(App.appId(),
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /** Registers the arenas' geofences, whose entering and leaving GeofenceBroadcastReceiver handles, and follows the device's location. */
    @SuppressLint("MissingPermission")
    public void turnGeofenceOn() {
        // Returns without doing anything when the geofences are already on or fine location is not
        // granted. geofenceOn then stays false, so a later call made after the permission is
        // granted tries again.
        if (geofenceOn || !UiUtil.isPermissionEnabled(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        List<Geofence> geofences = new ArrayList<>();
        // Only arenas with a positive radius get a geofence, and the arena id becomes its request
        // id. For example, an arena with radius 0 is skipped, and another with radius 200 gets a
        // 200 m circle that never expires and reports both entering and leaving.
        for (Arena arena : App.dataService().fetchAllArenas("name", Sort.ASCENDING)) {
            if (arena.getGeofenceRadius() > 0) {
                geofences.add(new Geofence.Builder()
                        .setRequestId(arena.getId())
                        .setCircularRegion(arena.getLatitude(), arena.getLongitude(), arena.getGeofenceRadius())
                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                        .build());
            }
        }
        // An empty list is not sent to the geofencing client, but location updates are still
        // requested below.
        if (!geofences.isEmpty()) {
            // INITIAL_TRIGGER_ENTER fires an enter transition at once for any geofence the device
            // is already inside when it is added.
            geofencingClient.addGeofences(new GeofencingRequest.Builder()
                    .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                    .addGeofences(geofences)
                    .build(), geofencePendingIntent());
        }
        // Uses a 0 ms and 0 m minimum, so every fix from every provider enabled at this moment
        // reaches the listener on the main looper. A provider enabled later is not added.
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, 0, 0, geofenceListener, Looper.getMainLooper());
        }
        // Set only after both registrations have been made, so an early return leaves the state
        // off.
        geofenceOn = true;
        DiagnosticLogger.log("Geofences on");
    }

    public void turnGeofenceOff() {
        // Works because geofencePendingIntent builds an equal PendingIntent. There is no
        // geofenceOn check, and App's in-arena ids and current location are not cleared.
        geofencingClient.removeGeofences(geofencePendingIntent());
        locationManager.removeUpdates(geofenceListener);
        geofenceOn = false;
        DiagnosticLogger.log("Geofences off");
    }

    /** Works out at once, from the last known location, which arenas the device is in. */
    @SuppressLint("MissingPermission")
    public void checkInsideOfExistingGeofences() {
        // Without fine location permission this returns without touching App's stored venue state.
        if (!UiUtil.isPermissionEnabled(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        // Keeps the newest last-known fix across the enabled providers. For example, a GPS fix
        // with time 1000 and a network fix with time 4000 lead to the network fix being used.
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        // When no provider has a last-known fix, App's state is left as it was.
        if (best != null) {
            updateInArenaState(best);
        }
    }

    public void fetchCueTheme(String apiKey) {
        CUEController.fetchCueTheme(this, apiKey);
    }

    /**
     * Request code 0 and the same receiver intent on every call give equal PendingIntents, so
     * removal finds what was added. FLAG_MUTABLE lets the geofencing service add the transition
     * data to the intent.
     */
    private PendingIntent geofencePendingIntent() {
        return PendingIntent.getBroadcast(this, 0, new Intent(this, GeofenceBroadcastReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Stores the location, tests every arena with UiUtil.isInArena and replaces App's in-arena ids
     * with the matching set.
     */
    private void updateInArenaState(Location location) {
        App.setCurrentLocation(location);
        List<Arena> arenas = App.dataService().fetchAllArenas("name", Sort.ASCENDING);
        Set<String> ids = new HashSet<>();
        for (Arena arena : arenas) {
            if (UiUtil.isInArena(arena, location)) {
                ids.add(arena.getId());
            }
        }
        // Follow-up work happens only when the device moves between being in no arena and being in
        // at least one. For example, {A} to {} calls setInGeofence(false, location), while {A} to
        // {B} only replaces the set.
        boolean wasInArena = !App.getInArenaIds().isEmpty();
        App.setInArenaIds(ids);
        if (wasInArena != !ids.isEmpty()) {
            ContextEngine.setInGeofence(!ids.isEmpty(), location);
            UiUtil.setInArenaNotificationTags(this, location);
            DiagnosticLogger.log(ids.isEmpty() ? "Geofence exited" : "Geofence entered");
        }
    }
}
