/*
 * Gson mapping from push payload keys to fields. The alert details key is parsed as a nested
 * AlertDetails object, and "collapse_key" fills collapseKey.
 */
package com.belrelia.sdk.core.models.proximity;

import com.google.gson.annotations.SerializedName;

public class NotificationMessage {

    @SerializedName("com.belrelia.android.api.push.ALERT")
    public String alert;
    @SerializedName("com.belrelia.android.api.push.URL")
    public String url;
    @SerializedName("com.belrelia.android.api.push.PUSHTYPE")
    public String type;
    @SerializedName("com.belrelia.android.api.push.ALERTDETAILS")
    public AlertDetails alertDetails;
    @SerializedName("com.belrelia.android.api.push.CID")
    public String cid;
    @SerializedName("collapse_key")
    public String collapseKey;
}
