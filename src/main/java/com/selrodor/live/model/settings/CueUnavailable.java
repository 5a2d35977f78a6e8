/*
 * Gson model for the texts of the unavailable screen and of the update screen, each bound to its
 * JSON key and left null when that key is missing.
 */
package com.selrodor.live.model.settings;

import com.google.gson.annotations.SerializedName;

public class CueUnavailable {

    @SerializedName("unavailableTitle")
    private String mTitle;

    @SerializedName("unavailableText")
    private String mText;

    @SerializedName("unavailableDirectionsText")
    private String mDirectionsText;

    @SerializedName("unavailableButtonText")
    private String mButtonText;

    /**
     * The update fields form a second set of title, text and button label, parallel to the three
     * unavailable fields above.
     */
    @SerializedName("unavailableUpdateTitle")
    private String mUpdateTitle;

    @SerializedName("unavailableUpdateText")
    private String mUpdateText;

    @SerializedName("unavailableUpdateButtonText")
    private String mUpdateButtonText;

}
