package com.ixmerex.fan.app.model;

import com.google.android.gms.maps.model.LatLng;

/** A marker on the arena map (a place or an arena): what its info window shows and where it is. */
public interface BaseMarker {

    String getName();

    String getDescription();

    LatLng getPosition();

    int getMarkerResourceId();
}
