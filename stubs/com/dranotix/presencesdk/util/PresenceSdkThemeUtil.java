/*
 * Stand-in for the ticket-presence SDK's theme lookup (see PresenceSDK): the theme the app set.
 */
package com.dranotix.presencesdk.util;

import android.content.Context;

import com.dranotix.presencesdk.PresenceSDK;

public final class PresenceSdkThemeUtil {
    private PresenceSdkThemeUtil() {
    }

    public static PresenceSdkTheme getTheme(Context context) {
        return PresenceSDK.getPresenceSDK(context).getTheme();
    }
}
