package com.selrodor.live.model.selfiecam;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * One overlay of the selfie cam, an element of the service's filterJson list.
 */
public class Filter {
    @SerializedName("name")
    private String mName;
    @SerializedName("url")
    @Nullable
    private String mUrl;

    public Filter(String name, @Nullable String url) {
        mName = name;
        mUrl = url;
    }

    public String getName() {
        return mName;
    }

    @Nullable
    public String getUrl() {
        return mUrl;
    }
}
