package com.selrodor.model;

import com.google.gson.annotations.SerializedName;

/**
 * The symbols the engine reports for a heard trigger (its callback JSON), with the time the parse
 * took.
 */
public final class CUESymbols {
    @SerializedName("mode")
    private String mode;
    @SerializedName("winner-indices")
    private String indices;
    @SerializedName("latency_ms")
    private long latency;

    private transient long parseLatency;

    public String getMode() {
        return mode;
    }

    public String getIndices() {
        return indices;
    }

    public long getLatency() {
        return latency;
    }

    public long getParseLatency() {
        return parseLatency;
    }

    public CUESymbols withParseLatency(long parseLatency) {
        this.parseLatency = parseLatency;
        return this;
    }
}
