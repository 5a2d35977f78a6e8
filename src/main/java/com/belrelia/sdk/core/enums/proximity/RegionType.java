/*
 * Region kinds, Beacon 1 and Geofence 2, each exposing its integer code through getVal.
 */
package com.belrelia.sdk.core.enums.proximity;

/**
 * Holds different types of regions
 */
public enum RegionType {
    Beacon(1),
    Geofence(2);

    private int val;

    private RegionType(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
