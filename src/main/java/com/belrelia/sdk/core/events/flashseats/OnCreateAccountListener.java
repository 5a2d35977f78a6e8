/*
 * Account creation callback: success yields the created User, and failure yields the LoginResponse
 * describing it.
 */
package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.LoginResponse;
import com.belrelia.sdk.core.models.flashseats.User;

public interface OnCreateAccountListener {
    void onAccountCreationSuccess(User user);
    void onAccountCreationFailure(LoginResponse loginResponse);
}
