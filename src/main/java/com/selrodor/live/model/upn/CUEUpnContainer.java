/*
 * Gson wrapper that pairs a service with the UPN read from the nested "upnJson" object, and
 * reports type 1 as a CUETriggerable.
 */
package com.selrodor.live.model.upn;

import androidx.annotation.NonNull;

import com.selrodor.live.model.CUEService;
import com.selrodor.live.model.CUETriggerable;
import com.google.gson.annotations.SerializedName;

public class CUEUpnContainer implements CUETriggerable {

    @NonNull @SerializedName("service")
    private CUEService mService;

    @NonNull @SerializedName("upnJson")
    private CUEUpn mUpn;

    @Override @NonNull
    public CUEService getService() {
        return mService;
    }

    @NonNull
    public CUEUpn getUpn() {
        return mUpn;
    }

    @Override
    public int getType() {
        // Constant type code that marks this triggerable as a UPN container.
        return 1;
    }
}
