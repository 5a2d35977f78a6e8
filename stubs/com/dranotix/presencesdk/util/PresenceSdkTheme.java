/*
 * Stand-in for the ticket-presence SDK's screen theme (see PresenceSDK): light or dark screens.
 * getColor is the colour of text on the branding colour: the app picks DARK for a light branding
 * colour.
 */
package com.dranotix.presencesdk.util;

import android.graphics.Color;

public enum PresenceSdkTheme {
    LIGHT(Color.WHITE), DARK(Color.BLACK);

    private final int color;

    PresenceSdkTheme(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
