/*
 * Stand-in for the ticket-presence SDK's branding colour lookup (see PresenceSDK): the colour the
 * app set.
 */
package com.dranotix.presencesdk.util;

import android.content.Context;

import com.dranotix.presencesdk.PresenceSDK;

public final class PresenceSdkBrandingColor {
    private PresenceSdkBrandingColor() {
    }

    public static int getBrandingColor(Context context) {
        return PresenceSDK.getPresenceSDK(context).getBrandingColor();
    }
}
