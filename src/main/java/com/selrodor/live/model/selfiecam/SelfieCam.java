/*
 * Gson-mapped selfie camera triggerable. It holds optional filters, an optional forwarding URL
 * with its title and body, title and share texts, a bottom image URL, a no-filter flag, and a
 * duration and delay that the getters scale by 1000 and truncate. getType always reports
 * TYPE_SELFIECAM.
 */
package com.selrodor.live.model.selfiecam;

import androidx.annotation.Nullable;

import com.selrodor.live.model.CUEService;
import com.selrodor.live.model.CUETriggerable;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class SelfieCam
        implements CUETriggerable {
    @SerializedName("filterJson")
    @Nullable
    private List<Filter> mFilters;
    @SerializedName("forwardingURL")
    @Nullable
    private String mForwardingURL;
    @SerializedName("forwardingTitle")
    @Nullable
    private String mForwardingTitle;
    @SerializedName("forwardingBody")
    @Nullable
    private String mForwardingBody;
    @SerializedName("titleText")
    private String mTitleText;
    @SerializedName("shareText")
    private String mShareText;
    @SerializedName("hasNoFilterOption")
    private boolean mHasNoFilterOption;
    @SerializedName("bottomImageURL")
    private String mBottomImageUrl;
    @SerializedName("duration")
    private float mDuration;
    @SerializedName("delay")
    private float mDelay;
    @SerializedName("service")
    private CUEService service;

    public String getBottomImageUrl() {
        return mBottomImageUrl;
    }

    /**
     * For example, a delay of 1.5 gives 1500. Anything below one thousandth is dropped by the
     * cast.
     */
    public long getDelay() {
        return (long) (mDelay * 1000);
    }

    public long getDuration() {
        return (long) (mDuration * 1000);
    }

    /**
     * Unlike LightShow.getSequence, this returns null when no filters were parsed, so callers must
     * tell null apart from an empty list. Otherwise it returns a read-only wrapper over the parsed
     * list.
     */
    @Nullable
    public List<Filter> getFilters() {
        return mFilters != null ? Collections.unmodifiableList(mFilters) : null;
    }

    @Nullable
    public String getForwardingBody() {
        return mForwardingBody;
    }

    @Nullable
    public String getForwardingTitle() {
        return mForwardingTitle;
    }

    @Nullable
    public String getForwardingURL() {
        return mForwardingURL;
    }

    @Override
    public CUEService getService() {
        return service;
    }

    public String getShareText() {
        return mShareText;
    }

    public String getTitleText() {
        return mTitleText;
    }

    /**
     * Returns false when the key is absent, because a boolean field defaults to false.
     */
    public boolean hasNoFilterOption() {
        return mHasNoFilterOption;
    }

    @Override
    @Type
    public int getType() {
        return TYPE_SELFIECAM;
    }
}
