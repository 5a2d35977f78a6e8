/*
 * Circular area, given as a center latitude and longitude with an integer radius, together with a
 * list of LatLngNode points. It has no setters, so values are fixed at construction, apart from
 * the list contents, which are shared.
 */
package com.belrelia.sdk.core.models.proximity;

import java.util.List;

public class Geofence {

    private double latitude;
    private double longitude;
    private int radius;
    private List<LatLngNode> latLngNodes;

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public int getRadius() {
        return this.radius;
    }

    /**
     * Returns the same list reference the constructor received. Changes the caller makes to that
     * list show up here, and a null passed in comes back as null.
     */
    public List<LatLngNode> getCoordinates(){
        return this.latLngNodes;
    }

    public Geofence(double latitude, double longitude, int radius, List<LatLngNode> latLngNodes) {

        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.latLngNodes = latLngNodes;
    }
}
