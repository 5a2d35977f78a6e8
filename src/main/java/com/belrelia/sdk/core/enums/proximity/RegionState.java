/*
 * Region presence states mapped to integer codes 0 to 2, exposed only through getVal, with no
 * reverse lookup.
 */
package com.belrelia.sdk.core.enums.proximity;

/**
 * Holds Region states
 */
public enum RegionState {

    Unknown(0),
    In(1),
    Out(2);

    private int val;

    private RegionState (int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
