/*
 * Stand-in for the ticket-presence SDK's simple sign-in listener (see PresenceSDK): each event is
 * written to the log; a screen overrides the ones it acts on.
 */
package com.dranotix.presencesdk.login;

import com.dranotix.presencesdk.util.Log;

public abstract class PresenceSimpleLoginListener implements PresenceLoginListener {

    private static final String TAG = "PresenceLogin";

    @Override
    public void onLoginSuccessful(TMLoginApi.BackendName backendName, String accessToken) {
        Log.d(TAG, "signed in to " + backendName);
    }

    @Override
    public void onLogoutSuccessful(TMLoginApi.BackendName backendName) {
        Log.d(TAG, "signed out of " + backendName);
    }

    @Override
    public void onLogoutAllSuccessful() {
        Log.d(TAG, "signed out of all");
    }

    @Override
    public void onLoginFailed(TMLoginApi.BackendName backendName, String errorMessage) {
        Log.d(TAG, "sign-in to " + backendName + " failed: " + errorMessage);
    }

    @Override
    public void onLoginCancelled(TMLoginApi.BackendName backendName) {
        Log.d(TAG, "sign-in to " + backendName + " cancelled");
    }

    @Override
    public void onLoginMethodUsed(TMLoginApi.BackendName backendName, TMLoginApi.LoginMethod method) {
        Log.d(TAG, "sign-in to " + backendName + " by " + method);
    }

    @Override
    public void onLoginForgotPasswordClicked(TMLoginApi.BackendName backendName) {
        Log.d(TAG, "forgot password at " + backendName);
    }

    @Override
    public void onCacheCleared() {
        Log.d(TAG, "cache cleared");
    }

    @Override
    public void onMemberUpdated(TMLoginApi.BackendName backendName, UserInfoManager.MemberInfo memberInfo) {
        Log.d(TAG, "member of " + backendName + ": " + (memberInfo == null ? null : memberInfo.email));
    }

    @Override
    public void onTokenRefreshed(TMLoginApi.BackendName backendName, String accessToken) {
        Log.d(TAG, "token of " + backendName + " refreshed");
    }

    @Override
    public void onRefreshTokenFailed(TMLoginApi.BackendName backendName) {
        Log.d(TAG, "token of " + backendName + " could not be refreshed");
    }

    @Override
    public void onLoginWindowDidDisplay(TMLoginApi.BackendName backendName) {
        Log.d(TAG, "sign-in to " + backendName + " shown");
    }
}
