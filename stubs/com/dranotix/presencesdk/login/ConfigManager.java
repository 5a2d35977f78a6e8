/*
 * Stand-in for the ticket-presence SDK's configuration (see PresenceSDK): what the SDK would fetch
 * from the sign-in service for the app's consumer key. Here it is what the app set with
 * PresenceSDK.setConfig: the consumer key is each backend's client id, the app's name the team's
 * display name; account switching, no dual login.
 */
package com.dranotix.presencesdk.login;

import android.content.Context;

import com.dranotix.presencesdk.PresenceSDK;

public final class ConfigManager {

    public boolean mDualLoginIdentityEnabled;

    private final PresenceSDK sdk;

    private ConfigManager(PresenceSDK sdk) {
        this.sdk = sdk;
    }

    public static ConfigManager getInstance(Context context) {
        return new ConfigManager(PresenceSDK.getPresenceSDK(context));
    }

    /** The backend's sign-in configuration, here its client id; null until setConfig is called. */
    public String getLoginConfiguration(TMLoginApi.BackendName backendName) {
        return getClientId(backendName);
    }

    public String getClientId(TMLoginApi.BackendName backendName) {
        return sdk.getConsumerKey();
    }

    public String getTeamDisplayName() {
        return sdk.getDisplayName();
    }

    /** The team's accounts may switch between their related accounts. */
    public boolean isAccountSwitchEnabled() {
        return true;
    }
}
