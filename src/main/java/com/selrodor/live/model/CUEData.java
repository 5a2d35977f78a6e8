/*
 * Holds the app's remote configuration as Gson deserializes it from JSON: display strings for many
 * screens, feature and demo flags, timing values, FAQ entries and a nested services object. Each
 * field is bound to its JSON key by @SerializedName, and @Keep stops code shrinking from removing
 * or renaming the class, which reflective deserialization relies on. There are no setters, so
 * values only come from deserialization. Most getters return a field unchanged, with null for an
 * absent key. A few derive values: they parse the theme color, turn second-based timings into
 * milliseconds with defaults, and pack the menu texts into an array.
 */
package com.selrodor.live.model;

import android.graphics.Color;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.model.settings.CUEEngineConfig;
import com.selrodor.live.model.settings.CueInstructions;
import com.selrodor.live.model.settings.CueMenu;
import com.selrodor.live.model.settings.SelfieCamInstructionalView;
import com.google.gson.annotations.SerializedName;

/**
 * Configurations and control flags/values
 */
@Keep
public class CUEData {

    /**
     * Fallbacks in milliseconds, used by the timing getters only when the JSON omits the matching
     * key; this one gives getRankQueryRetryInterval a 5000 ms, or 5 second, interval.
     */
    private static final long DEFAULT_RANK_QUERY_RETRY_INTERVAL = 5000;
    /**
     * Fallback for getRankerQueryTimeout: 47000 ms is 47 seconds.
     */
    private static final long DEFAULT_RANK_QUERY_TIMEOUT = 47000;
    /**
     * Fallback for getRankQueryDelayTime: 20000 ms is 20 seconds.
     */
    private static final long DEFAULT_RANK_QUESRY_DELAY = 20000;
    /**
     * Fallback for getTriviaMaxDelayTime: 3000 ms is 3 seconds.
     */
    private static final long DEFAULT_TRIVIA_MAX_DELAY = 3000;

    /**
     * The five menu text fields have no getters of their own; getMenuTexts returns them together,
     * in order one through five.
     */
    @SerializedName("menuTextOne")
    @Nullable private String mMenuTextOne;
    @SerializedName("menuTextTwo")
    @Nullable private String mMenuTextTwo;
    @SerializedName("menuTextThree")
    @Nullable private String mMenuTextThree;
    @SerializedName("menuTextFour")
    @Nullable private String mMenuTextFour;
    @SerializedName("menuTextFive")
    @Nullable private String mMenuTextFive;

    /**
     * Gson builds this class through its implicit no-argument constructor, so field initializers
     * run before JSON keys are applied. An absent "requestReview" key therefore leaves this true,
     * and only an explicit false turns it off. The primitive flags below that have initializers
     * follow the same rule.
     */
    @SerializedName("requestReview")
    private boolean mRequestReview = true;

    // Unavailable screen text
    @SerializedName("unavailableText")
    @Nullable private String mUnavailableText;
    @SerializedName("unavailableDirectionsText")
    @Nullable private String mUnavailableDirectionsText;
    @SerializedName("unavailableButtonText")
    @Nullable private String mUnavailableButtonText;
    @SerializedName("unavailableTitle")
    @Nullable private String mUnavailableTitle;

    @SerializedName("unavailableUpdateText")
    @Nullable private String mUnavailableUpdateText;
    @SerializedName("unavailableUpdateButtonText")
    @Nullable private String mUnavailableUpdateButtonText;
    @SerializedName("unavailableUpdateTitle")
    @Nullable private String mUnavailableUpdateTitle;

    @SerializedName("title")
    @Nullable private String mTitle;
    @SerializedName("body")
    @Nullable private String mBody;
    @SerializedName("disclaimer")
    @Nullable private String mDisclaimer;
    @SerializedName("disclaimerAlt")
    @Nullable private String mDisclaimerAlt;

    @SerializedName("clientImageUrl")
    @Nullable private String mClientImageUrl;
    /**
     * Stored as the raw JSON string and converted only inside getClientThemeColor, on every call,
     * so a value that Color cannot parse fails only when that getter runs.
     */
    @SerializedName("clientThemeColor")
    @Nullable private String mClientThemeColor;

    @SerializedName("directions")
    @Nullable private String mDirections;

    @SerializedName("linkURL")
    @Nullable private String mLinkUrl;
    @SerializedName("linkURLAlt")
    @Nullable private String mLinkUrlAlt;

    @SerializedName("designatedDemoApiKey")
    @Nullable private String mDemoApiKey;
    @SerializedName("demoText")
    @Nullable private String mDemoText;
    /**
     * Defaults to false, unlike most of the demo feature flags further down, which default to
     * true.
     */
    @SerializedName("demoTriggerSingle")
    private boolean mDemoTriggerSingle = false;
    @SerializedName("demoTriggerLightShow")
    @Nullable private String mDemoTriggerLightShow;
    @SerializedName("demoTriggerLightShowUrl")
    @Nullable private String mDemoTriggerLightShowUrl;
    @SerializedName("demoTriggerTrivia")
    @Nullable private String mDemoTriggerTrivia;
    @SerializedName("demoTriggerTriviaUrl")
    @Nullable private String mDemoTriggerTriviaUrl;
    @SerializedName("demoTriggerSelfieCam")
    @Nullable private String mDemoTriggerSelfieCam;
    @SerializedName("demoTriggerSelfieCamUrl")
    @Nullable private String mDemoTriggerSelfieCamUrl;
    @SerializedName("demoTrackURL")
    @Nullable private String mDemoTrackUrl;
    // flags to disable/enable certain demo buttons
    @SerializedName("demoLightShow")
    private boolean demoLightShow = true;
    @SerializedName("demoSelfieCam")
    private boolean demoSelfieCam = true;
    @SerializedName("demoTrivia")
    private boolean demoTrivia = true;
    /**
     * Messaging and DJ mode start false, while light show, selfie cam and trivia start true, so
     * these two stay off unless the JSON sets them to true.
     */
    @SerializedName("demoMessaging")
    private boolean demoMessaging = false;
    @SerializedName("demoDJMode")
    private boolean demoDJMode = false;

    /**
     * A JSON array of objects whose "title" and "body" keys fill CUEFaq; null when the key is
     * absent, not an empty array.
     */
    @SerializedName("FAQ")
    @Nullable private CUEFaq[] mFaqs;

    @SerializedName("footerlefttitle")
    @Nullable private String mFooterLeftTitle;
    @SerializedName("footerleftbody")
    @Nullable private String mFooterLeftBody;
    @SerializedName("footercentertitle")
    @Nullable private String mFooterCenterTitle;
    @SerializedName("footercenterbody")
    @Nullable private String mFooterCenterBody;
    @SerializedName("footerrighttitle")
    @Nullable private String mFooterRightTitle;
    @SerializedName("footerrightbody")
    @Nullable private String mFooterRightBody;

    @SerializedName("email")
    @Nullable private String mEmail;

    @SerializedName("whenTextTitle")
    @Nullable private String mWhenTextTitle;
    @SerializedName("whenText")
    @Nullable private String mWhenText;
    @SerializedName("whenTextBold")
    @Nullable private String mWhenTextBold;

    @SerializedName("fomo")
    @Nullable private String mFomo;
    @SerializedName("fomoAlt")
    @Nullable private String mFomoAlt;
    @SerializedName("fomobutton")
    @Nullable private String mFomoButton;

    @SerializedName("instructionalViewTitleAndroid")
    @Nullable private String mInstructionalViewTitle;
    @SerializedName("instructionalViewBodyLeft1Android")
    @Nullable private String mInstructionalViewBodyLeft1;
    @SerializedName("instructionalViewBodyLeft2Android")
    @Nullable private String mInstructionalViewBodyLeft2;
    @SerializedName("instructionalViewBodyLeft3Android")
    @Nullable private String mInstructionalViewBodyLeft3;
    @SerializedName("instructionalViewBodyRight1Android")
    @Nullable private String mInstructionalViewBodyRight1;
    @SerializedName("instructionalViewBodyRight2Android")
    @Nullable private String mInstructionalViewBodyRight2;
    @SerializedName("instructionalViewBodyRight3Android")
    @Nullable private String mInstructionalViewBodyRight3;

    @SerializedName("SC_instructionalViewTitle")
    @Nullable private String mSelfiecamInstructionalViewTitle;

    @SerializedName("SC_instructionalViewBodyRight1")
    @Nullable private String mSelfiecamInstructionalViewBodyRight1;
    @SerializedName("SC_instructionalViewBodyRight2")
    @Nullable private String mSelfiecamInstructionalViewBodyRight2;
    @SerializedName("SC_instructionalViewBodyRight3")
    @Nullable private String mSelfiecamInstructionalViewBodyRight3;

    @SerializedName("versions")
    @Nullable private String[] mVersions;
    @SerializedName("sections")
    @Nullable private String mSections;
    @SerializedName("diffMin")
    @Nullable private String mDiffMin;
    @SerializedName("winningPercentage")
    @Nullable private String mWinningPercentage;

    @SerializedName("substitle")
    @Nullable private String mSubtitle;

    @SerializedName("listenerLabelText")
    @Nullable private String mListenerLabelText;
    @SerializedName("listenerLabelTextAndroid")
    @Nullable private String mListenerLabelTextAndroid;
    /**
     * The boxed Boolean flags stay null when their key is missing, which lets callers tell a
     * setting that was never sent apart from an explicit false; the primitive flags cannot make
     * that distinction.
     */
    @SerializedName("showListenerLabel")
    @Nullable private Boolean mShowListenerLabel;
    @SerializedName("showInstructional")
    @Nullable private Boolean mShowInstructional;

    @SerializedName("showMicViewDismissButton")
    @Nullable private Boolean mShowMicViewDismissButton;
    @SerializedName("shouldShowMicView")
    @Nullable private boolean mShouldShowMicView;
    @SerializedName("showMicView")
    @Nullable private Boolean mShowMicView;
    @SerializedName("micViewTitleAndroid")
    @Nullable private String mMicViewTitle;
    @SerializedName("micViewSecondaryTitleAndroid")
    @Nullable private String mMicViewSecondaryTitle;
    @SerializedName("micViewBodyAndroid")
    @Nullable private String mMicViewBody;
    @SerializedName("micViewFooterAndroid")
    @Nullable private String mMicViewFooter;
    @SerializedName("useSpinner")
    @Nullable private boolean mUseSpinner;

    /**
     * Deserialized as a whole nested object; getEngineConfig returns this instance directly and
     * returns null when the key is absent.
     */
    @SerializedName("engineConfigAndroid")
    @Nullable private CUEEngineConfig mEngineConfig;

    /**
     * Boxed like the other photo and camera flags, so null signals that the JSON did not carry the
     * setting at all.
     */
    @SerializedName("CUEtakephotosenabled")
    @Nullable private Boolean mTakePhotosEnabled;
    @SerializedName("CUEaskedpermissionForAutomaticPhotosPressedAllow")
    @Nullable private Boolean mAskedPermissionForAutomaticPhotosPressedAllow;
    @SerializedName("CUEusefrontcamera")
    @Nullable private Boolean mUseFrontCamera;

    @SerializedName("photoPermissionTitle")
    @Nullable private String mPhotoPermissionTitle;
    @SerializedName("photoPermissionBody")
    @Nullable private String mPhotoPermissionBody;
    @SerializedName("automaticPhotographyTextTitle")
    @Nullable private String mAutomaticPhotographyTextTitle;
    @SerializedName("automaticPhotographySelfieTextTitle")
    @Nullable private String mAutomaticPhotographySelfieTextTitle;
    @SerializedName("automaticPhotographyText")
    @Nullable private String mAutomaticPhotographyText;
    @SerializedName("automaticPhotographySelfieText")
    @Nullable private String mAutomaticPhotographySelfieText;

    @SerializedName("WhatIsTextTitle")
    @Nullable private String mWhatIsTextTitle;
    @SerializedName("WhatIsText")
    @Nullable private String mWhatIsText;

    // Timing values in seconds; getters convert them to milliseconds
    @SerializedName("rankerQueryTimeout")
    @Nullable private Float mRankerQueryTimeout;
    /**
     * Boxed Float rather than float, so an absent key stays null and the getter can substitute the
     * millisecond default instead of reading 0.
     */
    @SerializedName("rankQueryDelayTime")
    @Nullable private Float mRankQueryDelayTime;
    @SerializedName("rankQueryRetryInterval")
    @Nullable private Float mRankQueryRetryInterval;
    @SerializedName("triviaMaxDelayTime")
    @Nullable private Float mTriviaMaxDelayTime;

    /**
     * Service configurations - Lightshow, Live, SelfieCam, Trivia, UPN
     */
    @SerializedName("services")
    private CUEServices mServices;
    /**
     * Menu configuration
     */
    private CueMenu mMenu;
    private CueInstructions mTriviaInstructions;
    private SelfieCamInstructionalView mSelfieCamInstructionalView;

    @Nullable
    public Boolean getAskedPermissionForAutomaticPhotosPressedAllow() {
        return mAskedPermissionForAutomaticPhotosPressedAllow;
    }

    @Nullable
    public String getAutomaticPhotographySelfieText() {
        return mAutomaticPhotographySelfieText;
    }

    @Nullable
    public String getAutomaticPhotographySelfieTextTitle() {
        return mAutomaticPhotographySelfieTextTitle;
    }

    @Nullable
    public String getAutomaticPhotographyText() {
        return mAutomaticPhotographyText;
    }

    @Nullable
    public String getAutomaticPhotographyTextTitle() {
        return mAutomaticPhotographyTextTitle;
    }

    @Nullable
    public String getBody() {
        return mBody;
    }

    @Nullable
    public String getClientImageUrl() {
        return mClientImageUrl;
    }

    /**
     * Returns null when the key is absent. Otherwise Color.parseColor turns the string into a
     * packed ARGB int; for example, "#FF0000" becomes 0xFFFF0000, opaque red, because the
     * six-digit form gets full alpha. A string it cannot parse raises IllegalArgumentException,
     * which is not caught here, so it reaches the caller.
     */
    @Nullable
    public Integer getClientThemeColor() {
        return mClientThemeColor != null
            ? Color.parseColor(mClientThemeColor) :
            null;
    }

    @Nullable
    public String getDemoApiKey() {
        return mDemoApiKey;
    }

    @Nullable
    public String getDemoText() {
        return mDemoText;
    }

    @Nullable
    public String getDemoTrackUrl() {
        return mDemoTrackUrl;
    }

    @Nullable
    public String getDemoTriggerLightShow() {
        return mDemoTriggerLightShow;
    }

    @Nullable
    public String getDemoTriggerLightShowUrl() {
        return mDemoTriggerLightShowUrl;
    }

    @Nullable
    public String getDemoTriggerSelfieCam() {
        return mDemoTriggerSelfieCam;
    }

    @Nullable
    public String getDemoTriggerSelfieCamUrl() {
        return mDemoTriggerSelfieCamUrl;
    }

    @Nullable
    public String getDemoTriggerTrivia() {
        return mDemoTriggerTrivia;
    }

    @Nullable
    public String getDemoTriggerTriviaUrl() {
        return mDemoTriggerTriviaUrl;
    }

    @Nullable
    public String getDiffMin() {
        return mDiffMin;
    }

    @Nullable
    public String getDirections() {
        return mDirections;
    }

    @Nullable
    public String getDisclaimer() {
        return mDisclaimer;
    }

    @Nullable
    public String getEmail() {
        return mEmail;
    }

    @Nullable
    public CUEEngineConfig getEngineConfig() {
        return mEngineConfig;
    }

    /**
     * Returns the deserialized array itself rather than a copy, so changes made through the result
     * show up in this object.
     */
    @Nullable
    public CUEFaq[] getFaqs() {
        return mFaqs;
    }

    @Nullable
    public String getFomo() {
        return mFomo;
    }

    @Nullable
    public String getFomoButton() {
        return mFomoButton;
    }

    @Nullable
    public String getFooterCenterBody() {
        return mFooterCenterBody;
    }

    @Nullable
    public String getFooterCenterTitle() {
        return mFooterCenterTitle;
    }

    @Nullable
    public String getFooterLeftBody() {
        return mFooterLeftBody;
    }

    @Nullable
    public String getFooterLeftTitle() {
        return mFooterLeftTitle;
    }

    @Nullable
    public String getFooterRightBody() {
        return mFooterRightBody;
    }

    @Nullable
    public String getFooterRightTitle() {
        return mFooterRightTitle;
    }

    @Nullable
    public String getInstructionalViewBodyLeft1() {
        return mInstructionalViewBodyLeft1;
    }

    @Nullable
    public String getInstructionalViewBodyLeft2() {
        return mInstructionalViewBodyLeft2;
    }

    @Nullable
    public String getInstructionalViewBodyLeft3() {
        return mInstructionalViewBodyLeft3;
    }

    @Nullable
    public String getInstructionalViewBodyRight1() {
        return mInstructionalViewBodyRight1;
    }

    @Nullable
    public String getInstructionalViewBodyRight2() {
        return mInstructionalViewBodyRight2;
    }

    @Nullable
    public String getInstructionalViewBodyRight3() {
        return mInstructionalViewBodyRight3;
    }

    @Nullable
    public String getInstructionalViewTitle() {
        return mInstructionalViewTitle;
    }

    @Nullable
    public String getLinkUrl() {
        return mLinkUrl;
    }

    @Nullable
    public String getListenerLabelText() {
        return mListenerLabelText;
    }

    /**
     * Always returns a new five-element array in the order one, two, three, four, five. Each slot
     * may be null when its key was absent, so the length never shows how many texts exist. Writing
     * to the returned array leaves the fields unchanged.
     */
    @NonNull
    public String[] getMenuTexts() {
        return new String[]{mMenuTextOne, mMenuTextTwo, mMenuTextThree, mMenuTextFour, mMenuTextFive};
    }

    @Nullable
    public String getMicViewBody() {
        return mMicViewBody;
    }

    @Nullable
    public String getMicViewFooter() {
        return mMicViewFooter;
    }

    @Nullable
    public String getMicViewSecondaryTitle() {
        return mMicViewSecondaryTitle;
    }

    @Nullable
    public String getMicViewTitle() {
        return mMicViewTitle;
    }

    @Nullable
    public String getPhotoPermissionBody() {
        return mPhotoPermissionBody;
    }

    @Nullable
    public String getPhotoPermissionTitle() {
        return mPhotoPermissionTitle;
    }

    /**
     * Converts seconds to milliseconds and casts to long, which drops any fraction: 2.5 becomes
     * 2500 and 0.0004 becomes 0. Without the key it returns DEFAULT_RANK_QUESRY_DELAY, 20000. No
     * range check is made, so a negative value stays negative; for example, -1 gives -1000.
     */
    public long getRankQueryDelayTime() {
        return mRankQueryDelayTime != null
            ? (long) (mRankQueryDelayTime * 1000)
            : DEFAULT_RANK_QUESRY_DELAY;
    }

    /**
     * Same conversion as getRankQueryDelayTime: a value of 0.5 gives 500 ms, and a missing key
     * gives 5000.
     */
    public long getRankQueryRetryInterval() {
        return mRankQueryRetryInterval != null
            ? (long) (mRankQueryRetryInterval * 1000)
            : DEFAULT_RANK_QUERY_RETRY_INTERVAL;
    }

    /**
     * Same conversion: 30 gives 30000 ms, and a missing key gives 47000, or 47 seconds.
     */
    public long getRankerQueryTimeout() {
        return mRankerQueryTimeout != null
            ? (long) (mRankerQueryTimeout * 1000)
            : DEFAULT_RANK_QUERY_TIMEOUT;
    }

    @Nullable
    public String getSelfiecamInstructionalViewBodyRight1() {
        return mSelfiecamInstructionalViewBodyRight1;
    }

    @Nullable
    public String getSelfiecamInstructionalViewBodyRight2() {
        return mSelfiecamInstructionalViewBodyRight2;
    }

    @Nullable
    public String getSelfiecamInstructionalViewBodyRight3() {
        return mSelfiecamInstructionalViewBodyRight3;
    }

    @Nullable
    public String getSelfiecamInstructionalViewTitle() {
        return mSelfiecamInstructionalViewTitle;
    }

    /**
     * Not marked nullable, yet the field has no initializer, so this returns null when the JSON
     * has no "services" key.
     */
    public CUEServices getServices() {
        return mServices;
    }

    @Nullable
    public Boolean getShowInstructional() {
        return mShowInstructional;
    }

    /**
     * Null means the key was absent; a caller that unboxes this straight into a boolean would
     * throw NullPointerException in that case. The same holds for the other Boolean getters.
     */
    @Nullable
    public Boolean getShowMicView() {
        return mShowMicView;
    }

    @Nullable
    public Boolean getShowMicViewDismissButton() {
        return mShowMicViewDismissButton;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    @Nullable
    public Boolean getTakePhotosEnabled() {
        return mTakePhotosEnabled;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Same seconds-to-milliseconds conversion with a 3000 ms fallback: 1.25 gives 1250.
     */
    public long getTriviaMaxDelayTime() {
        return mTriviaMaxDelayTime != null
                ? (long) (mTriviaMaxDelayTime * 1000)
                : DEFAULT_TRIVIA_MAX_DELAY;
    }

    @Nullable
    public String getUnavailableButtonText() {
        return mUnavailableButtonText;
    }

    @Nullable
    public String getUnavailableDirectionsText() {
        return mUnavailableDirectionsText;
    }

    @Nullable
    public String getUnavailableText() {
        return mUnavailableText;
    }

    @Nullable
    public String getUnavailableTitle() {
        return mUnavailableTitle;
    }

    @Nullable
    public String getUnavailableUpdateButtonText() {
        return mUnavailableUpdateButtonText;
    }

    @Nullable
    public String getUnavailableUpdateText() {
        return mUnavailableUpdateText;
    }

    @Nullable
    public String getUnavailableUpdateTitle() {
        return mUnavailableUpdateTitle;
    }

    @Nullable
    public Boolean getUseFrontCamera() {
        return mUseFrontCamera;
    }

    /**
     * Returns the deserialized array itself, not a copy; null when "versions" is absent.
     */
    @Nullable
    public String[] getVersions() {
        return mVersions;
    }

    @Nullable
    public String getWhatIsText() {
        return mWhatIsText;
    }

    @Nullable
    public String getWhatIsTextTitle() {
        return mWhatIsTextTitle;
    }

    @Nullable
    public String getWhenText() {
        return mWhenText;
    }

    @Nullable
    public String getWhenTextBold() {
        return mWhenTextBold;
    }

    @Nullable
    public String getWhenTextTitle() {
        return mWhenTextTitle;
    }

    @Nullable
    public String getWinningPercentage() {
        return mWinningPercentage;
    }

    /**
     * These demo getters return the flags with their initializer defaults unless the JSON overrode
     * them: DJ mode and messaging false; light show, selfie cam and trivia true.
     */
    public boolean hasDemoDJMode() {
        return demoDJMode;
    }

    public boolean hasDemoLightShow() {
        return demoLightShow;
    }

    public boolean hasDemoMessaging() {
        return demoMessaging;
    }

    public boolean hasDemoSelfieCam() {
        return demoSelfieCam;
    }

    public boolean hasDemoTrivia() {
        return demoTrivia;
    }

    /**
     * Primitive with a false initializer, so single-trigger demo mode is on only when the JSON
     * sets "demoTriggerSingle" to true.
     */
    public boolean isDemoTriggerSingle() {
        return mDemoTriggerSingle;
    }

    /**
     * True unless the JSON explicitly sets "requestReview" to false, because of the field's
     * initializer.
     */
    public boolean isRequestReviewEnabled() {
        return mRequestReview;
    }
}
