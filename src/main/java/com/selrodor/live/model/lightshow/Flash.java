/*
 * Gson-mapped description of one light-show step. It holds timing, intensity, three probabilities,
 * volume, an optional URL and extension, and colours given as strings. getColors parses the
 * colours on its first call and caches them, and getDuration scales the float duration by 1000.
 */
package com.selrodor.live.model.lightshow;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class Flash {
    @SerializedName("type")
    private short type = -1;
    @SerializedName("duration")
    private float duration;
    @SerializedName("time")
    private long startTime;
    @SerializedName("intensity")
    private float intensity;
    @SerializedName("percentage")
    private float percentage;
    @SerializedName("extension")
    @Nullable
    private Integer extension;
    @SerializedName("primaryProb")
    private float primaryProb;
    @SerializedName("secondaryProb")
    private float secondaryProb;
    @SerializedName("tertiaryProb")
    private float tertiaryProb;
    @SerializedName("volume")
    private float volume;
    @SerializedName("colors")
    @Nullable
    private String[] mColors;
    /**
     * Cache filled by getColors. It has no SerializedName, so Gson would match it only by its
     * field name.
     */
    private int[] mParsedColors;
    @SerializedName("url")
    @Nullable
    private String url;

    /**
     * Returns null when the JSON had no colors. Otherwise each string goes through
     * Color.parseColor, which accepts forms such as "#RRGGBB" and throws IllegalArgumentException
     * for an unknown string. The cached array itself is returned, so callers must not modify it.
     */
    @Nullable
    public int[] getColors() {
        if (mColors == null) {
            return null;
        }
        if (mParsedColors == null) {
            mParsedColors = new int[mColors.length];
            for (int i = 0; i < mColors.length; ++i) {
                mParsedColors[i] = Color.parseColor(mColors[i]);
            }
        }
        return mParsedColors;
    }

    /**
     * Multiplies by 1000 and truncates. For example, 0.25 becomes 250.
     */
    public long getDuration() {
        return (long) (duration * 1000);
    }

    @Nullable
    public Integer getExtension() {
        return extension;
    }

    public float getIntensity() {
        return intensity;
    }

    public float getPercentage() {
        return percentage;
    }

    public float getPrimaryProb() {
        return primaryProb;
    }

    public float getSecondaryProb() {
        return secondaryProb;
    }

    /**
     * Returned exactly as read from "time", with no scaling, unlike the duration.
     */
    public long getStartTime() {
        return startTime;
    }

    public float getTertiaryProb() {
        return tertiaryProb;
    }

    public short getType() {
        return type;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    public float getVolume() {
        return volume;
    }
}
