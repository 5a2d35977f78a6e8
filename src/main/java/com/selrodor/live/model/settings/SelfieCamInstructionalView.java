/*
 * Gson model for the selfie-camera instructional view: one title and three right-side body lines,
 * bound by their JSON keys.
 */
package com.selrodor.live.model.settings;

import com.google.gson.annotations.SerializedName;

public class SelfieCamInstructionalView {

    @SerializedName("SC_instructionalViewTitle")
    private String mTitle;

    @SerializedName("SC_instructionalViewBodyRight1")
    private String mRight1;

    @SerializedName("SC_instructionalViewBodyRight2")
    private String mRight2;

    @SerializedName("SC_instructionalViewBodyRight3")
    private String mRight3;
    
}
