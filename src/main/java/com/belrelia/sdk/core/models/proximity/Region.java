/*
 * Monitored region identified by name and identifier, tagged with a RegionType and carrying a
 * Geofence. All four fields are public, so they can be read or changed directly as well as through
 * the accessors.
 */
package com.belrelia.sdk.core.models.proximity;

import com.belrelia.sdk.core.enums.proximity.RegionType;

public class Region {

    public String name;
    public String identifier;
    public RegionType type;
    public Geofence geofence;

    public String getName() {
        return this.name;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    /**
     * Type is the only value with a setter. The other fields change only through direct field
     * access.
     */
    public void setType(RegionType type) {
        this.type = type;
    }

    public RegionType getType() {
        return this.type;
    }

    public Geofence getGeofence() {
        return this.geofence;
    }

    public Region(String name, String identifier, RegionType type, Geofence geofence ) {
        this.name = name;
        this.identifier = identifier;
        this.type = type;
        this.geofence = geofence;
    }
}
