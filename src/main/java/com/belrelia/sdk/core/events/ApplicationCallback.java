package com.belrelia.sdk.core.events;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * used for determining app launched, app active, app backgrounded
 */

public class ApplicationCallback implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {


    public static final String trackingAction = "PeformDeviceTracking";

    private static final String TAG = ApplicationCallback.class.getSimpleName();

    private static final ApplicationCallback instance = new ApplicationCallback();

    private static boolean isLaunced = false;

    private static boolean isInBackground = false;

    private ApplicationCallback() {
        if (instance != null) {
            throw new IllegalStateException("Already instantiated");
        }
    }

    public static ApplicationCallback getInstance() {

        return instance;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {

        if (isInBackground) {

            Log.d(TAG, "app came to foreground");
            isInBackground = false;

            // Intent for track device.
            Intent trackingIntent = new Intent(trackingAction);
            //sending event.
            LocalBroadcastManager.getInstance(Settings.getInstance().getContext()).sendBroadcast(trackingIntent);
            AnalyticsManager.getInstance().trackPageView("app active");
            return;
        }

        if (!isLaunced) {

            //if is not installed don't track app launch event
            if (!Settings.getInstance().getSDKInstalledStatus()) {
                return;
            }

            isLaunced = true;

            Map<String, String> params = new HashMap<>();
            params.put("events", "event132");
            AnalyticsManager.getInstance().trackPageView("app launched", params);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onLowMemory() {
    }

    // if app is running it went to background!
    @Override
    public void onTrimMemory(int level) {

        if( level == TRIM_MEMORY_UI_HIDDEN) {

            // if it went back to foreground also we dont want to go in this loop. so once it went to background we set to flag also to true
            // so we should know its background event. when resume called we can use this isInBackground property
            isInBackground = true;

            Log.d(TAG, "app went to background");

        }
    }
}
