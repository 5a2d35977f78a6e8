/*
 * Gson target for a ticket share reply, holding error text, an error description and a success
 * flag.
 */
package com.belrelia.sdk.core.models;

import com.google.gson.annotations.SerializedName;

public class TicketShareResponse {

    @SerializedName("error_description")
    public String errorDescription;
    public String error;

    public Boolean success;
}
