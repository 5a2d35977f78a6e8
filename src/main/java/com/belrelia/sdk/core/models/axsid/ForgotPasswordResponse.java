/*
 * Result of a password-reset request; both flags stay false and the description stays null when
 * the JSON omits them, so hasError() is false by default.
 */
package com.belrelia.sdk.core.models.axsid;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponse {

    @SerializedName("invalid_email")
    private boolean invalidEmail;
    private boolean error;
    @SerializedName("error_description")
    private String errorDescription;

    public boolean hasError() {
        return error;
    }

    public boolean isEmailInvalid() {
        return invalidEmail;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
