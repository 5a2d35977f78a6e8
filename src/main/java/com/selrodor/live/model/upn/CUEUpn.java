/*
 * Gson model of a UPN entry: its type, an optional URL, a location with coordinates, auto-swipe
 * and cooldown timing, images, Bluetooth LE texts and a list of buttons. Durations arrive in
 * seconds and the getters return milliseconds. Cooldown is boxed so that a missing value can be
 * reported as -1.
 */
package com.selrodor.live.model.upn;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class CUEUpn {

    @SerializedName("type")
    private String mType;

    @Nullable @SerializedName("url")
    private String mUrl;

    @Nullable @SerializedName("locationTitle")
    private String mLocationTitle;

    @Nullable @SerializedName("locationSubtitle")
    private String mLocationSubtitle;

    @SerializedName("latitude")
    private double mLat;

    @SerializedName("longitude")
    private double mLng;

    @SerializedName("autoSwipe")
    private boolean mAutoSwipe;

    @SerializedName("autoSwipeDuration_seconds")
    private float mAutoSwipeDuration;

    /**
     * A Float rather than a float so a missing key stays null, which getCooldown turns into -1.
     */
    @SerializedName("cooldown_seconds")
    @Nullable private Float mCooldown;

    @Nullable @SerializedName("images")
    private List<String> mImages;

    /**
     * A primitive, so it is false when the key is absent, despite the annotation.
     */
    @Nullable @SerializedName("bleEnabled")
    private boolean mBleEnabled;

    @Nullable @SerializedName("bleTitle")
    private String mBleTitle;

    @Nullable @SerializedName("bleSubtitle")
    private String mBleSubtitle;

    @Nullable @SerializedName("bleBody")
    private String mBleBody;

    /**
     * Starts true through its initializer; because the class has a no-arg constructor, Gson keeps
     * that value when "bleShowOnTap" is missing.
     */
    @Nullable @SerializedName("bleShowOnTap")
    private boolean mBleShowUpnOnTap = true;

    @SerializedName("buttons")
    private List<CUEUpnButton> mButtons;

    public String getType() {
        return mType;
    }

    @Nullable
    public String getUrl() {
        return mUrl;
    }

    @Nullable
    public String getLocationTitle() {
        return mLocationTitle;
    }

    @Nullable
    public String getLocationSubtitle() {
        return mLocationSubtitle;
    }

    public double getLat() {
        return mLat;
    }

    public double getLng() {
        return mLng;
    }

    public boolean isAutoSwipe() {
        return mAutoSwipe;
    }

    public long getAutoSwipeDuration() {
        // Seconds to milliseconds, truncated: 1.5 gives 1500, and a missing key gives 0.
        return (long) (mAutoSwipeDuration * 1000);
    }

    public long getCooldown() {
        // -1 marks a missing cooldown; otherwise seconds become milliseconds, so 3 gives 3000 and
        // 0 gives 0.
        return mCooldown != null ? (long) (mCooldown * 1000) : -1;
    }

    @Nullable
    public List<String> getImages() {
        // Read-only view over the stored list: callers cannot change it through this view, but
        // they see any later change to the underlying list.
        return mImages != null ? Collections.unmodifiableList(mImages) : null;
    }

    public boolean isBleEnabled() {
        return mBleEnabled;
    }

    @Nullable
    public String getBleTitle() {
        return mBleTitle;
    }

    @Nullable
    public String getBleSubtitle() {
        return mBleSubtitle;
    }

    @Nullable
    public String getBleBody() {
        return mBleBody;
    }

    public boolean getBleShowUpnOnTap() {
        return mBleShowUpnOnTap;
    }

    /**
     * Returns the stored list itself, which is null when "buttons" is missing.
     */
    public List<CUEUpnButton> getButtons() {
        return mButtons;
    }
}
