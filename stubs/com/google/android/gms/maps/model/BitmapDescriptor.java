/* Stand-in for the Google Maps Android API's marker or overlay image (see BitmapDescriptorFactory): the drawable's id. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
