package com.selrodor.live.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class CUEService {

    @SerializedName("serviceId")
    private int mId;
    @SerializedName("dateModified")
    private long mModified;
    @SerializedName("triggers")
    @Nullable private CUETrigger[] mTriggers;

    public int getId() {
        return mId;
    }

    public long getModifiedDate() {
        return mModified;
    }

    /** A service that the data gives no triggers has none: an empty array. */
    @NonNull
    public CUETrigger[] getTriggers() {
        return mTriggers != null ? mTriggers : new CUETrigger[0];
    }
}
