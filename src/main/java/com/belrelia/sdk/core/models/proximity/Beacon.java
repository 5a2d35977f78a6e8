/*
 * Mutable state for one observed beacon: its name, identifier, region state, signal strength and
 * battery level. The first enter and first leave timestamps stay 0 until they are set.
 */
package com.belrelia.sdk.core.models.proximity;

import com.belrelia.sdk.core.enums.proximity.RegionState;

public class Beacon {
    public String name;
    public String identifier;
    public long firstEnterTimestamp = 0;
    public long firstLeaveTimestamp = 0;
    public RegionState state;
    public int RSSI = 0;
    public int batteryLevel = 0;
}
