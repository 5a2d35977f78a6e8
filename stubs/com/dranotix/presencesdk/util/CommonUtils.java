/*
 * Stand-in for the ticket-presence SDK's common helpers (see PresenceSDK): the version of the SDK
 * the entrance screen shows, here the stand-in's own.
 */
package com.dranotix.presencesdk.util;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static String getPsdkVersionString() {
        return "1.0 (stand-in)";
    }
}
