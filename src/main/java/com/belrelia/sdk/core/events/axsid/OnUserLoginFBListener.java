package com.belrelia.sdk.core.events.axsid;

import com.belrelia.sdk.core.models.AccessToken;

/**
 * Callback for login user with Facebook
 */
public interface OnUserLoginFBListener {

    void onLoginSuccess(Boolean isNewUser, AccessToken accessToken);
    void onLoginFailed(Exception exception);
}
