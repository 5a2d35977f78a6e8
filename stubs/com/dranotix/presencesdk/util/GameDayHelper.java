/*
 * Stand-in for the ticket-presence SDK's game-day flow (the screens the SDK brings up on the day
 * of an event; see PresenceSDK). The stand-in holds no tickets, so that flow never shows.
 */
package com.dranotix.presencesdk.util;

public final class GameDayHelper {
    private GameDayHelper() {
    }

    public static boolean isGameDayFlowInForeground() {
        return false;
    }

    public static void gameDayFlowIsDismissed() {
    }
}
