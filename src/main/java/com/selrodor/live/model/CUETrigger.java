/*
 * Gson-mapped trigger entry that pairs a symbol string with a float time offset, which the getter
 * scales by 1000.
 */
package com.selrodor.live.model;

import com.google.gson.annotations.SerializedName;

public class CUETrigger {
    @SerializedName("symbolString")
    private String mSymbol;
    @SerializedName("timeOffset")
    private float mTimeOffset;

    public String getSymbol() {
        return mSymbol;
    }

    /**
     * Multiplies by 1000 and truncates toward zero. For example, 1.2345 gives 1234.
     */
    public long getTimeOffset() {
        return (long) (mTimeOffset * 1000);
    }
}
