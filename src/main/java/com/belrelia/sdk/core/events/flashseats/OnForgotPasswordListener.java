/*
 * Forgot-password callback with an untyped success payload and an exception on failure.
 */
package com.belrelia.sdk.core.events.flashseats;

public interface OnForgotPasswordListener {
    void onForgotPasswordSuccess(Object response);
    void onForgotPasswordFailure(Exception exception);
}
