/*
 * Records wall-clock timestamps in milliseconds, either persisted per storage name and key through
 * TmxPrefUtil or held in one process-wide counter that is lost when the process ends.
 */
package com.dranotix.presencesdk.customui;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.dranotix.presencesdk.common.TmxPrefUtil;
import com.dranotix.presencesdk.util.Log;

import java.util.concurrent.atomic.AtomicLong;

/**
 * This class helps to store and get back last update times,
 * either persisted in preferences or kept in memory only.
 */
public class TmxTimeHelper {
    private static final String logTag = TmxTimeHelper.class.getSimpleName();

    @SuppressLint("StaticFieldLeak")
    private static AtomicLong tempLastUpdate = new AtomicLong(0);

    public static void logLastUpdate(@NonNull String storageName, @NonNull String pref_key) {
        Log.d(logTag, " Storage : " + storageName + " Save last update(" + pref_key + ")");
        TmxPrefUtil.putLongPref(storageName, pref_key, System.currentTimeMillis());
    }

    public static long getLastUpdate(@NonNull String storageName, @NonNull String pref_key) {
        // Returns 0 when nothing was logged for this key or TmxPrefUtil was never initialized.
        return TmxPrefUtil.getLongPref(storageName, pref_key);
    }

    public static void logLastUpdateTemp() {
        tempLastUpdate.set(System.currentTimeMillis());
    }

    public static long getLastUpdateTemp() {
        return tempLastUpdate.get();
    }

    public static void resetLastUpdateTemp() {
        tempLastUpdate.set(0);
    }

}
