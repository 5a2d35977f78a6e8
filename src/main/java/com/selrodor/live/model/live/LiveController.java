/*
 * Gson-mapped live triggerable. It holds the owning service and the CUELiveTrigger entries read
 * from "liveManagerTriggers", and its type is fixed to TYPE_LIVE, the same type CUETone.live
 * assigns.
 */
package com.selrodor.live.model.live;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.model.CUEService;
import com.selrodor.live.model.CUETriggerable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveController
        implements CUETriggerable {
    @SerializedName("liveManagerTriggers")
    @NonNull
    private List<CUELiveTrigger> triggers;
    @SerializedName("service")
    private CUEService service;

    @Override
    public CUEService getService() {
        return service;
    }

    /**
     * Returns the parsed list itself, not a copy. Callers should handle null, because Gson leaves
     * the field unset when the key is absent.
     */
    @Nullable
    public List<CUELiveTrigger> getTriggers() {
        return triggers;
    }

    @Override
    @Type
    public int getType() {
        return TYPE_LIVE;
    }
}
