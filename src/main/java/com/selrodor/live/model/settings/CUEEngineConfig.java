/*
 * Gson model for the CUE engine's tuning values. Each field is bound to its JSON key by
 * @SerializedName and kept as the raw String, so numbers such as frequencies, bit counts and
 * durations reach callers as text and must be parsed there.
 */
package com.selrodor.live.model.settings;

import com.google.gson.annotations.SerializedName;

public class CUEEngineConfig {

    @SerializedName("name")
    private String mName;

    @SerializedName("overlap")
    private String mOverlap;

    @SerializedName("fs_gen")
    private String mFsGen;

    /**
     * The JSON key is "fs_fft" although the field is spelled mFsFtt; Gson matches on the
     * annotation, so renaming the field leaves the key unchanged.
     */
    @SerializedName("fs_fft")
    private String mFsFtt;

    @SerializedName("fftOrder")
    private String mFftOrder;

    @SerializedName("gridOrder")
    private String mGridOrder;

    @SerializedName("windowBeta")
    private String mWindowBeta;

    @SerializedName("minFreq")
    private String mMinFreq;

    @SerializedName("maxFreq")
    private String mMaxFreq;

    @SerializedName("nBits")
    private String mBits;

    @SerializedName("nOnes")
    private String mOnes;

    @SerializedName("tone_volume")
    private String mToneVolume;

    @SerializedName("ramp_ms")
    private String mRamp;

    @SerializedName("silence_ms")
    private String mSilence;

    @SerializedName("duration_ms")
    private String mDuration;

    @SerializedName("avgHistory")
    private String mAvgHistory;

    @SerializedName("tonesPerTrigger")
    private String mTonesPerTrigger;

    @SerializedName("framesConsecRequired")
    private String mFramesConsecRequired;

    @SerializedName("ratioThreshold")
    private String mRatioThreshold;

    @SerializedName("ratioThresh_falsePos")
    private String mRatioThreshFalsePositive;

    /**
     * Gson matches the key literally, "+" included, so the JSON must spell it exactly this way.
     */
    @SerializedName("GENERATOR+DECODER")
    private String mGeneratorDecoder;

    @SerializedName("GENERATOR")
    private String mGenerator;

    @SerializedName("DECODER")
    private String mDecoder;
}
