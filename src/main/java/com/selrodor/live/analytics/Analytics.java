package com.selrodor.live.analytics;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

/**
 * The live experience's analytics and error log: events, messages and errors go to the device log.
 */
public final class Analytics {
    private static final String TAG = "CUEAnalytics";

    private Analytics() {
    }

    /** Tracks an event heard from a trigger source. */
    public static void track(@NonNull Context context, @NonNull AnalyticsEvent event) {
        Log.i(TAG, "track " + event);
    }

    public static void logEvent(@NonNull Context context, @NonNull AnalyticsEvent event) {
        Log.i(TAG, "event " + event);
    }

    public static void logMessage(@NonNull Context context, String message) {
        Log.i(TAG, message);
    }

    public static void logError(@NonNull Context context, String message) {
        Log.e(TAG, message);
    }

    public static void logException(@NonNull Context context, String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
