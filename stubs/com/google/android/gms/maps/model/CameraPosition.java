/* Stand-in for the Google Maps Android API's camera position (see com.google.android.gms.maps.GoogleMap). */
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
