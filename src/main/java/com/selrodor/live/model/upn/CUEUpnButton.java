/*
 * Gson model of one UPN button: an action string, a title, a URL and an optional location with
 * coordinates, each read back through a plain getter.
 */
package com.selrodor.live.model.upn;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class CUEUpnButton {

    @SerializedName("action")
    private String mAction;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("url")
    private String mUrl;

    @Nullable @SerializedName("locationTitle")
    private String mLocationTitle;

    @Nullable @SerializedName("locationSubtitle")
    private String mLocationSubtitle;

    /**
     * Both coordinates are 0.0 when their keys are absent, so a missing location reads as 0,0.
     */
    @SerializedName("latitude")
    private double mLat;

    @SerializedName("longitude")
    private double mLng;

    public String getAction() {
        return mAction;
    }

    public String getTitle() {
        return mTitle;
    }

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
}
