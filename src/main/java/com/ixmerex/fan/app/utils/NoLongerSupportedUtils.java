/*
 * Stores three values in the app's default SharedPreferences: a flag marking the app as no longer
 * supported, a launch counter, and a flag for whether the notice was accepted. Getters fall back
 * to false or 0 when a key was never written. Setters write with commit, which blocks until the
 * value is saved.
 */
package com.ixmerex.fan.app.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class NoLongerSupportedUtils {
    private static final String NO_LONGER_SUPPORTED = "NO_LONGER_SUPPORTED";
    private static final String NO_LONGER_SUPPORTED_LAUNCH_COUNT = "NO_LONGER_SUPPORTED_LAUNCH_COUNT";
    private static final String NO_LONGER_SUPPORTED_ACCEPTED = "NO_LONGER_SUPPORTED_ACCEPTED";

    public static boolean isNoLongerSupported(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(NO_LONGER_SUPPORTED, false);
    }

    public static void setNoLongerSupported(Context context, boolean noLongerSupported) {
        // commit writes synchronously and returns whether it succeeded; that result is ignored
        // here.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(NO_LONGER_SUPPORTED, noLongerSupported).commit();
    }

    public static int getNotSupportedLaunchCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(NO_LONGER_SUPPORTED_LAUNCH_COUNT, 0);
    }

    /**
     * The count is only stored here, so incrementing it takes a get followed by this set.
     */
    public static void setNotSupportedLaunchCount(Context context, int launchCount) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(NO_LONGER_SUPPORTED_LAUNCH_COUNT, launchCount).commit();
    }

    public static boolean getNotSupportedAccepted(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(NO_LONGER_SUPPORTED_ACCEPTED, false);
    }

    public static void setNotSupportedAccepted(Context context, boolean accepted) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(NO_LONGER_SUPPORTED_ACCEPTED, accepted).commit();
    }
}
