package com.belrelia.sdk.core.events.axsid;

/**
 * Callback for login user
 */
public interface OnUserLoginListener {
    void onLoginSuccess();
    void onLoginFailed(Exception exception);
}
