package com.belrelia.sdk.core.events.axsid;

/**
 * Callback for password resetting
 */
public interface OnPasswordResetListener {

    void onSuccess();
    void onFailure(Exception exception);
}
