/*
 * Stand-in for the Crashlytics crash reporter (Fabric), which no registry serves: it keeps the
 * keys set on it and writes each reported exception, with those keys, to the Android log instead
 * of sending it to the reporting service.
 */
package com.crashlytics.android;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class Crashlytics {

    private static final String TAG = "Crashlytics";
    private static final Map<String, String> KEYS = new TreeMap<>();

    private Crashlytics() {
    }

    public static synchronized void setInt(String key, int value) {
        KEYS.put(key, String.valueOf(value));
    }

    public static synchronized void setString(String key, String value) {
        KEYS.put(key, value);
    }

    public static synchronized void logException(Throwable throwable) {
        Log.e(TAG, "non-fatal " + KEYS, throwable);
    }
}
