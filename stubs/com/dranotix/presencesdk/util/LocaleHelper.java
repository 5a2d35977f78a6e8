/*
 * Stand-in for the ticket-presence SDK's locale settings (see PresenceSDK): the locale the SDK's
 * screens are forced to. The app forces none, so there is none: the device's locale applies.
 */
package com.dranotix.presencesdk.util;

import android.content.Context;

public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static String getForcedLocale(Context context) {
        return null;
    }
}
