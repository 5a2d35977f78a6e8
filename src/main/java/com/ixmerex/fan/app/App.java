/*
 * Static facade over the running application: the one DataService, the app's identity and server
 * settings (string resources in values/settings.xml), the network state, the venue state that the
 * geofences keep (multi-venue mode, arenas the device is in, last known location), the app's
 * version and the push-tag service. MainApplication.onCreate calls init before anything else reads it.
 */
package com.ixmerex.fan.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.ixmerex.fan.service.DataService;
import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class App {

    private static Context context;
    private static DataService dataService;
    private static MobileService mobileService;
    private static volatile boolean multiVenue;
    private static volatile Set<String> inArenaIds = Collections.emptySet();
    private static volatile Location currentLocation;

    private App() {
    }

    static void init(Context applicationContext) {
        context = applicationContext;
        dataService = new DataService(applicationContext);
        mobileService = new MobileService(!applicationContext.getString(R.string.onesignal_app_id).isEmpty());
    }

    public static DataService dataService() {
        return dataService;
    }

    /** The tenant id the servers know this app by. */
    public static String appId() {
        return context.getString(R.string.APP_ID);
    }

    public static String mobileServicesKey() {
        return context.getString(R.string.mobile_services_key);
    }

    public static String awsServicesEndpoint() {
        return context.getString(R.string.aws_services_endpoint);
    }

    public static boolean isConnected(Context ctx) {
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isMultiVenue() {
        return multiVenue;
    }

    public static void setIsMultiVenue(boolean isMultiVenue) {
        multiVenue = isMultiVenue;
    }

    public static Set<String> getInArenaIds() {
        return inArenaIds;
    }

    public static void setInArenaIds(Set<String> ids) {
        inArenaIds = ids == null ? Collections.<String>emptySet() : ids;
    }

    public static Location getCurrentLocation() {
        return currentLocation;
    }

    static void setCurrentLocation(Location location) {
        currentLocation = location;
    }

    public static String version() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int versionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String userAgent() {
        return context.getString(R.string.app_name) + "/" + version() + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    public static MobileService mobileService() {
        return mobileService;
    }

    private static PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Push segmentation: the device's notification tags as OneSignal tags. A tag that was sent
     * before and is no longer in the set is sent empty, which removes it.
     */
    public static final class MobileService {
        private final boolean pushConfigured;
        private Set<String> registeredTags = new HashSet<>();

        MobileService(boolean pushConfigured) {
            this.pushConfigured = pushConfigured;
        }

        public synchronized void registerTags(Set<String> tags) {
            JSONObject json = new JSONObject();
            try {
                for (String old : registeredTags) {
                    if (!tags.contains(old)) {
                        json.put(old, "");
                    }
                }
                for (String tag : tags) {
                    json.put(tag, "1");
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            registeredTags = new HashSet<>(tags);
            if (pushConfigured) {
                OneSignal.sendTags(json);
            }
        }
    }
}
