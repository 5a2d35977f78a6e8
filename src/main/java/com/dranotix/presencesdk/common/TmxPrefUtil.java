/*
 * Wraps SharedPreferences reads and writes of long and string values behind static methods that
 * share one application Context. init must run first; until then puts are dropped and gets return
 * 0L or the empty string, each after logging an error.
 */
package com.dranotix.presencesdk.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.dranotix.presencesdk.util.Log;

public class TmxPrefUtil {
    private static final String logTag = TmxPrefUtil.class.getName();

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void init(Context context) {
        // Keeps the application Context rather than the one passed in, so the static field does
        // not hold on to an Activity; calling init again just replaces it.
        appContext = context.getApplicationContext();
    }


    public static void putLongPref(@NonNull String prefName, @NonNull String prefKey, long value) {
        if (appContext == null) {
            Log.e(logTag, "PrefUtils are not initialized");
            return;
        }
        // Each call reopens the file named by prefName in private mode, and prefKey picks the
        // entry within it.
        SharedPreferences sp = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);

        final SharedPreferences.Editor editor = sp.edit();
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the new value before the write finishes.
        editor.putLong(prefKey, value).apply();
    }

    public static long getLongPref(@NonNull String prefName, @NonNull String prefKey) {
        if (appContext == null) {
            Log.e(logTag, "PrefUtils are not initialized");
            return 0L;
        }

        SharedPreferences sp = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);

        return sp.getLong(prefKey, 0L);
    }

    public static void putStringPref(@NonNull String prefName, @NonNull String prefKey, @NonNull String value) {
        if (appContext == null) {
            Log.e(logTag, "PrefUtils are not initialized");
            return;
        }

        SharedPreferences sp = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);

        final SharedPreferences.Editor editor = sp.edit();
        editor.putString(prefKey, value).apply();
    }

    public static String getStringPref(@NonNull String prefName, @NonNull String prefKey) {
        if (appContext == null) {
            Log.e(logTag, "PrefUtils are not initialized");
            return "";
        }

        SharedPreferences sp = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);

        return sp.getString(prefKey, "");
    }
}
