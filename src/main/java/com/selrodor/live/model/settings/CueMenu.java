/*
 * Gson model for the menu screen: five text labels and three flags, exposed through plain getters
 * that return the stored values unchanged.
 */
package com.selrodor.live.model.settings;

import com.google.gson.annotations.SerializedName;

public class CueMenu {

    @SerializedName("menuTextOne")
    private String mOne;

    @SerializedName("menuTextTwo")
    private String mTwo;

    @SerializedName("menuTextThree")
    private String mThree;

    @SerializedName("menuTextFour")
    private String mFour;

    @SerializedName("menuTextFive")
    private String mFive;

    /**
     * The boolean flags stay false when their keys are absent, because Gson keeps Java defaults
     * for missing keys.
     */
    @SerializedName("showInstructional")
    private boolean mInsctuctional;

    @SerializedName("hideDemo")
    private boolean mHideDemo;

    @SerializedName("showMicView")
    private boolean mShowMic;

    public String getOne() {
        return mOne;
    }

    public String getTwo() {
        return mTwo;
    }

    public String getThree() {
        return mThree;
    }

    public String getFour() {
        return mFour;
    }

    public String getFive() {
        return mFive;
    }

    /**
     * Reads the "showInstructional" flag; the spelling of the field and getter is kept as is.
     */
    public boolean isInsctuctional() {
        return mInsctuctional;
    }

    public boolean isHideDemo() {
        return mHideDemo;
    }

    public boolean isShowMic() {
        return mShowMic;
    }
}
