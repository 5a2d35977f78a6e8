/*
 * Logout result holding only its own error and status fields, with StatusCode as an int rather
 * than a string.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

public class LogoutResponse{

    @SerializedName("ErrorCode") public int errorCode;
    @SerializedName("ErrorMessages") public String[] errorMessages;
    @SerializedName("StatusCode") public int statusCode;
    @SerializedName("StatusDescription") public String statusDescription;

}
