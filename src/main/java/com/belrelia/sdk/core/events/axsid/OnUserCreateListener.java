package com.belrelia.sdk.core.events.axsid;

/**
 * Callback for user creation
 */
public interface OnUserCreateListener {

    void onCreate();
    void onCreateFailed(Exception exception);
}
