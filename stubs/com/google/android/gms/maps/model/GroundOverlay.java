/* Stand-in for the Google Maps Android API's ground overlay (see com.google.android.gms.maps.GoogleMap): held, not drawn. */
package com.google.android.gms.maps.model;

public final class GroundOverlay {

    private final GroundOverlayOptions options;
    private float zIndex;
    private boolean visible = true;
    private float transparency;

    public GroundOverlay(GroundOverlayOptions options) {
        this.options = options;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }
}
