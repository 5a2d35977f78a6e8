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
}
