/*
 * Login callback: success passes the signed-in User, and failure passes the LoginResponse.
 */
package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.LoginResponse;
import com.belrelia.sdk.core.models.flashseats.User;

public interface OnLoginListener {
    void onLoginSuccess(User user);
    void onLoginFailure(LoginResponse loginResponse);
}
