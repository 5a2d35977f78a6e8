/*
 * Stand-in for the ticket-presence SDK's screen theme (see PresenceSDK): light or dark screens.
 */
package com.dranotix.presencesdk.util;

public enum PresenceSdkTheme {
    LIGHT, DARK
}
