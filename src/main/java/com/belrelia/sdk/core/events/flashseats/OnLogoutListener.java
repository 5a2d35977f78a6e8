/*
 * Logout callback where both outcomes receive a LogoutResponse.
 */
package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.LogoutResponse;

public interface OnLogoutListener {
    void onLogoutSuccess(LogoutResponse response);
    void onLogoutFailure(LogoutResponse response);
}
