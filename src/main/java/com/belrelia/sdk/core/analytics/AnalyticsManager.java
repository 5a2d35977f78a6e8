package com.belrelia.sdk.core.analytics;

import android.util.Log;

import com.belrelia.sdk.core.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's usage tracking: page views and actions with their context data. No analytics service
 * is set up in the host app, so each hit goes to the log.
 */
public class AnalyticsManager {

    private static final String TAG = "AnalyticsManager";

    private static AnalyticsManager instance;

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void trackPageView(String pageName) {
        trackPageView(pageName, new HashMap<String, String>());
    }

    public void trackPageView(String pageName, Map<String, String> contextData) {
        Log.d(TAG, "page " + pageName + " " + contextData);
    }

    public void trackAction(String pageName, String action, String label) {
        Map<String, String> contextData = AnalyticsUtils.contextDataForPageLoad(pageName, null);
        contextData.put("action", action);
        contextData.put("label", label);
        Log.d(TAG, "action " + contextData);
    }

    /** Tracks which device services the user allows: location and Bluetooth. */
    public void trackDevicePermissions() {
        Map<String, String> contextData = new HashMap<>();
        contextData.put("locationEnabled", String.valueOf(DeviceUtils.isLocationServiceEnabled()));
        contextData.put("bluetoothEnabled", String.valueOf(DeviceUtils.isBluetoothEnabled()));
        trackPageView("device permissions", contextData);
    }
}
