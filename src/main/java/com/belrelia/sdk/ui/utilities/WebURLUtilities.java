/*
 * Builds web URLs from the Settings singleton. The sign-in and account URLs append a query path
 * with client ids to a base chosen by the API environment. Seat upgrades pick between two fixed
 * addresses.
 */
package com.belrelia.sdk.ui.utilities;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.Environment;
import com.belrelia.sdk.core.models.AccessToken;

public class WebURLUtilities {
    private static final String TARGET_API_PRODUCTION = "https://m.tickets.example/";
    private static final String TARGET_API_QA = "https://m.tickets-qa.example/";
    private static final String TARGET_API_DEVELOPMENT = "https://m.tickets-qa.example/";
    private static final String TARGET_API_STAGING = "https://m.tickets-stg.example/";


    private static final String SEAT_UPGRADES_URL_PRODUCTION = "https://upgrades.seats.example";
    private static final String SEAT_UPGRADES_URL_QA = "https://upgrades-test.seats.example/35?client";

    /**
     * An environment matching no case leaves the base empty, so only the relative path is
     * returned. DEVELOPMENT shares QA's base.
     */
    private static String baseWebURL(Environment environment, String relativePath) {
        String baseURL = "";
        switch (environment) {
            case PRODUCTION:
                baseURL = Settings.getInstance().getContext().getString(com.belrelia.sdk.ui.R.string.belrelia_host_web);
                break;
            case QA:
                baseURL = TARGET_API_QA;
                break;
            case DEVELOPMENT:
                baseURL =  TARGET_API_DEVELOPMENT;
                break;
            case STAGING:
                baseURL = TARGET_API_STAGING;
                break;
            default:
                break;
        }

        return baseURL+relativePath;
    }

    public static String signInURL() {
        // Puts the partner and short client ids, the mobile flag and a fixed callback address into
        // the relative path.
        String relativePath = ("auth/generic?axsClientId=" + Settings.getInstance().getPartnerClientId() +
                "&clientId=" + Settings.getInstance().getShortClientId() +
                "&axsSDKMobile=true" +
                "&callbackUrl=http://www.tickets.example/id-redirect");
        return baseWebURL(Settings.getInstance().getApiEnvironment(), relativePath);
    }

    public static String accountInfoURL() {
        // Puts the current access token and partner client id into the query string, so a
        // signed-in token must be present.
        String relativePath = ("auth/client/account?access_token="+ AccessToken.getCurrentAccessToken().getAccessToken() +"&axsSDKMobile=true&axsClientId="+ Settings.getInstance().getPartnerClientId());
        return baseWebURL(Settings.getInstance().getApiEnvironment(), relativePath);
    }

    public static String seatUpgradesURL() {
        // Every environment other than PRODUCTION, including STAGING, gets the QA upgrades
        // address.
        return Settings.getInstance().getApiEnvironment() == Environment.PRODUCTION ? SEAT_UPGRADES_URL_PRODUCTION : SEAT_UPGRADES_URL_QA;
    }
}
