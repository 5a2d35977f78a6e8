package com.selrodor.live.model;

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

    @Nullable
    public CUETrigger[] getTriggers() {
        return mTriggers;
    }
}
