/*
 * A CUETrigger that also carries a Flash read from "liveJson", so one entry supplies the symbol,
 * the scaled offset and the light effect.
 */
package com.selrodor.live.model.live;

import androidx.annotation.NonNull;

import com.selrodor.live.model.CUETrigger;
import com.selrodor.live.model.lightshow.Flash;
import com.google.gson.annotations.SerializedName;

public class CUELiveTrigger
        extends CUETrigger {
    @SerializedName("liveJson")
    @NonNull
    private Flash mFlash;

    @NonNull
    public Flash getFlash() {
        return mFlash;
    }

}
