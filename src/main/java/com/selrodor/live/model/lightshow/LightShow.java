/*
 * Gson-mapped light show triggerable. It holds alert title, body and button text, an optional
 * winner message, the ordered Flash steps read from "lightShowJson", and the owning service.
 * getSequence never returns null: it gives an empty list when the JSON had no sequence, so callers
 * can iterate directly. getType always reports TYPE_LIGHTSHOW.
 */
package com.selrodor.live.model.lightshow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.model.CUEService;
import com.selrodor.live.model.CUETriggerable;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class LightShow
        implements CUETriggerable {
    @SerializedName("alertTitle")
    private String alertTitle;
    @SerializedName("alertBody")
    private String alertBody;
    @SerializedName("alertButtonTitle")
    private String alertButtonTitle;
    @SerializedName("winnerMessage")
    @Nullable
    private String winnerMessage;
    @SerializedName("lightShowJson")
    @Nullable
    private List<Flash> sequence;
    @SerializedName("service")
    private CUEService service;

    public String getAlertBody() {
        return alertBody;
    }

    public String getAlertButtonTitle() {
        return alertButtonTitle;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    /**
     * Wraps the list instead of copying it, so callers cannot modify it but do see the parsed
     * data. Each call creates a new wrapper.
     */
    @NonNull
    public List<Flash> getSequence() {
        return sequence != null ? Collections.unmodifiableList(sequence) : Collections.emptyList();
    }

    @Override
    public CUEService getService() {
        return service;
    }

    @Nullable
    public String getWinnerMessage() {
        return winnerMessage;
    }

    @Override
    @Type
    public int getType() {
        return TYPE_LIGHTSHOW;
    }
}
