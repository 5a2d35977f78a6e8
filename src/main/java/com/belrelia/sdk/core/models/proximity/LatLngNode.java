package com.belrelia.sdk.core.models.proximity;

/**
 * One corner of a geofence's outline.
 */
public class LatLngNode {

    private double latitude;
    private double longitude;
}
