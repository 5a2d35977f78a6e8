/*
 * Stand-in for the ticket-presence SDK's login API (see PresenceSDK): the sign-in backends, the
 * ways of signing in, and the step from sign-in to the signed-in user's event list.
 */
package com.dranotix.presencesdk.login;

import android.content.Context;

import com.dranotix.presencesdk.PresenceSDK;

public final class TMLoginApi {

    public enum BackendName {
        HOST, ARCHTICS
    }

    public enum LoginMethod {
        MANUAL
    }

    private final PresenceSDK sdk;

    private TMLoginApi(PresenceSDK sdk) {
        this.sdk = sdk;
    }

    public static TMLoginApi getInstance(Context context) {
        return new TMLoginApi(PresenceSDK.getPresenceSDK(context));
    }

    public void proceedToEventList() {
        sdk.showEventList();
    }

    /** Whether the app configured the SDK for the new account manager (setConfig's last argument). */
    public boolean useNewAccountManagerFlag() {
        return sdk.useNewAccountsManager();
    }

    /** Shows the sign-in form of the backend. */
    public void logIn(BackendName backendName) {
        sdk.logIn(backendName);
    }
}
