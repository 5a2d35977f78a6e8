/*
 * Gson model holding the three text strings of the microphone view, bound by their JSON keys.
 */
package com.selrodor.live.model.settings;

import com.google.gson.annotations.SerializedName;

public class CueMicView {

    @SerializedName("micViewTitle")
    private String mTitle;

    @SerializedName("micViewSubtitle")
    private String mSubtitle;

    @SerializedName("micViewBody")
    private String mBody;
    
}
