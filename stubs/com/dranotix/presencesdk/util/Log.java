/*
 * Stand-in for the ticket-presence SDK's log helper (the SDK's entry classes are not in the
 * source and no registry serves them): writes to the Android log.
 */
package com.dranotix.presencesdk.util;

public final class Log {
    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
