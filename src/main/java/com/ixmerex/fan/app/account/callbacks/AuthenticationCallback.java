/*
 * Receives the outcome of an authentication request: a response on success, or an error text on
 * failure.
 */
package com.ixmerex.fan.app.account.callbacks;

import com.ixmerex.fan.app.account.model.AuthenticationResponse;

public interface AuthenticationCallback {
    void onSuccess(AuthenticationResponse authenticationResponse);
    void onFailure(String error);
}
