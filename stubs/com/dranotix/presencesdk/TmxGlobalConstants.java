/*
 * Stand-in for the ticket-presence SDK's global constants (see PresenceSDK): the addresses of the
 * ticket seller's account service, a sign-in service that is not rebuilt here. Nothing fetches
 * them here: the forgot-password pages are opened in the browser.
 */
package com.dranotix.presencesdk;

public final class TmxGlobalConstants {
    /** Base of the account service's REST. */
    public static final String TMX_URL_CONFIG = "https://app.dranotix.com/tmx";
    /** Forgot-password page of the new account manager, for a team (%s). */
    public static final String NEW_FORGET_PASSWORD_BASE_URL = "https://am.dranotix.com/%s/forgot-password";
    /** The same for Canadian French. */
    public static final String NEW_FORGET_PASSWORD_BASE_URL_CA = "https://am.dranotix.com/%s/forgot-password?lang=fr-ca";
    /** Forgot-password page of the old account manager, for a team (%s). */
    public static final String OLD_FORGOT_PASSWORD_URL = "https://oss.dranotix.com/%s/forgot-password";

    private TmxGlobalConstants() {
    }
}
