/*
 * Region actions with integer codes starting at 1 (Enter) rather than 0, each read through getVal.
 */
package com.belrelia.sdk.core.enums.proximity;

/**
 * Holds Region actions
 */
public enum RegionAction {
    Enter(1),
    Exit(2),
    DWELL(3);

    private int val;

    private RegionAction(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
