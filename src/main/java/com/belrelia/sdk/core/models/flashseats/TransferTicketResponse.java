/*
 * Gson-mapped result of a ticket transfer request, holding the numeric error and status codes, the
 * error message array and the status description under the JSON keys named in the annotations.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class TransferTicketResponse extends BaseModel {

    @SerializedName("ErrorCode")
    public int errorCode;

    @SerializedName("ErrorMessages")
    public String[] errorMessages;

    @SerializedName("StatusCode")
    public int statusCode;

    @SerializedName("StatusDescription")
    public String statusDescription;
}
