/*
 * Gson model of a trivia game, triggered as a CUETriggerable of type 4. It holds the question
 * list, display durations in seconds, optional color strings, result titles and coupon URLs.
 * Getters turn durations into milliseconds and color strings into Android color ints, with
 * INVALID_COLOR standing for an empty or missing color.
 */
package com.selrodor.live.model.trivia;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.selrodor.live.model.CUEService;
import com.selrodor.live.model.CUETriggerable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TriviaGame implements CUETriggerable {

    /**
     * Color.TRANSPARENT is 0, so a color that really is fully transparent returns the same value
     * as one that was never set.
     */
    public static final int INVALID_COLOR = Color.TRANSPARENT;

    /**
     * Service this game belongs to, returned by getService.
     */
    @SerializedName("service")
    private CUEService service;

    //Trivia specific variables
    @SerializedName("clientID")
    private String mClientId;

    @SerializedName("questionDisplayDuration")
    private float mQuestionDisplayDuration;

    @SerializedName("questionTitleDisplayDuration")
    private float mQuestionTitleDisplayDuration;

    @SerializedName("rulesDisplayDuration")
    private float mRulesDisplayDuration;

    @SerializedName("navBarColor")
    @Nullable private String mNavBarColor;

    @SerializedName("xButtonColor")
    @Nullable private String mXButtonColor;

    @SerializedName("sponsorImageURL")
    @Nullable private String mSponsorImageURL;

    @SerializedName("timerViewColorExpiring")
    @Nullable private String mTimerViewColorExpiring;

    @SerializedName("timerViewColorForeground")
    @Nullable private String mTimerViewColorForeground;

    @SerializedName("timerViewColorNormal")
    @Nullable private String mTimerViewColorNormal;

    @SerializedName("selectedAnswerColor")
    @Nullable private String mSelectedAnswerColor;

    @SerializedName("resultViewTitleCalculating")
    private String mResultViewTitleCalculating;

    @SerializedName("resultViewTitleWinner")
    private String mResultViewTitleWinner;

    @SerializedName("resultViewTitleLoser")
    private String mResultViewTitleLoser;

    @SerializedName("winnerCouponURL")
    @Nullable private String mWinnerCouponURL;

    @SerializedName("loserCouponURL")
    @Nullable private String mLoserCouponURL;

    /**
     * Null if the JSON has no "triviaQuestions" key; setQuestions can replace it in tests.
     */
    @SerializedName("triviaQuestions")
    private List<Question> mQuestions;

    @SerializedName("note")
    private String mNote;

    /**
     * Defaults to 0 when the key is absent.
     */
    @SerializedName("numberOfWinners")
    private int mNumberOfWinners;

    /**
     * Kept as a String, not a boolean, and returned unchanged by hasConsolationPrize.
     */
    @SerializedName("hasConsolationPrize")
    private String mHasConsolationPrize;

    public String getClientId() {
        return mClientId;
    }

    @Nullable
    public String getLoserCouponURL() {
        return mLoserCouponURL;
    }

    public int getNavBarColor() {
        // Null or "" gives INVALID_COLOR; otherwise Color.parseColor decodes forms such as
        // "#RRGGBB" or "#AARRGGBB" (e.g. "#FF0000" gives 0xFFFF0000) and throws
        // IllegalArgumentException for text it cannot parse. The other color getters follow the
        // same pattern.
        return TextUtils.isEmpty(mNavBarColor) ? INVALID_COLOR : Color.parseColor(mNavBarColor);
    }

    public String getNote() {
        return mNote;
    }

    public int getNumberOfWinners() {
        return mNumberOfWinners;
    }

    public long getQuestionDisplayDuration() {
        // Seconds to milliseconds, truncated by the cast: 2.5 gives 2500, and a missing key gives
        // 0.
        return (long) (mQuestionDisplayDuration * 1000);
    }

    public long getQuestionTitleDisplayDuration() {
        return (long) (mQuestionTitleDisplayDuration * 1000);
    }

    public List<Question> getQuestions() {
        return mQuestions;
    }

    public String getResultViewTitleCalculating() {
        return mResultViewTitleCalculating;
    }

    public String getResultViewTitleLoser() {
        return mResultViewTitleLoser;
    }

    public String getResultViewTitleWinner() {
        return mResultViewTitleWinner;
    }

    public long getRulesDisplayDuration() {
        return (long) (mRulesDisplayDuration * 1000);
    }

    public int getSelectedAnswerColor() {
        return TextUtils.isEmpty(mSelectedAnswerColor) ? INVALID_COLOR : Color.parseColor(mSelectedAnswerColor);
    }

    @Override
    public CUEService getService() {
        return service;
    }

    @Nullable
    public String getSponsorImageURL() {
        return mSponsorImageURL;
    }

    public int getTimerViewColorExpiring() {
        return TextUtils.isEmpty(mTimerViewColorExpiring) ? INVALID_COLOR : Color.parseColor(mTimerViewColorExpiring);
    }

    public int getTimerViewColorForeground() {
        return TextUtils.isEmpty(mTimerViewColorForeground) ? INVALID_COLOR : Color.parseColor(mTimerViewColorForeground);
    }

    public int getTimerViewColorNormal() {
        return TextUtils.isEmpty(mTimerViewColorNormal) ? INVALID_COLOR : Color.parseColor(mTimerViewColorNormal);
    }

    @Nullable
    public String getWinnerCouponURL() {
        return mWinnerCouponURL;
    }

    public int getXButtonColor() {
        return TextUtils.isEmpty(mXButtonColor) ? INVALID_COLOR : Color.parseColor(mXButtonColor);
    }

    /**
     * Returns the raw string from "hasConsolationPrize"; callers decide what text counts as true.
     */
    public String hasConsolationPrize() {
        return mHasConsolationPrize;
    }

    @Override
    public int getType() {
        // Constant type code that identifies a trivia game among CUETriggerable kinds.
        return 4;
    }

    /**
     * Replaces the question list directly; getQuestions then returns this same list.
     */
    @VisibleForTesting
    public void setQuestions(@NonNull List<Question> questions) {
        mQuestions = questions;
    }
}
