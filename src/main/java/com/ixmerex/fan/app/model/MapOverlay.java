/*
 * Builds a map ground-overlay description from a string-keyed map of settings and then controls
 * that overlay once it is on the map. The constructor reads the image resource, arena order,
 * corner and centre points, zoom limits and stacking order, and fills defaults when a key is
 * absent or empty. After a GroundOverlay is attached with setGroundOverlay, setVisibility and
 * setOverlayOpacity act on it; before that they return without doing anything. The bounds are
 * built lazily from the two corners and reused.
 */
package com.ixmerex.fan.app.model;

import android.content.Context;

import com.ixmerex.fan.app.service.UiUtil;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.common.base.Strings;

import java.util.Map;

public class MapOverlay {

    private static final float FLOAT_ZERO = 0;
    private static final float FLOAT_ONE = 1;
    private static final float FLOAT_TWO = 2;

    private static final String KEY_IMG = "img";
    private static final String KEY_ARENA_ORDER = "arenaOrder";
    private static final String KEY_CENTER_LAT = "centerLat";
    private static final String KEY_CENTER_LNG = "centerLng";
    private static final String KEY_SW_LAT = "swLat";
    private static final String KEY_SW_LNG = "swLng";
    private static final String KEY_NE_LAT = "neLat";
    private static final String KEY_NE_LNG = "neLng";
    private static final String KEY_ZOOM = "defaultZoom";
    private static final String KEY_MIN_ZOOM = "minZoom";
    private static final String KEY_MAX_ZOOM = "maxZoom";
    private static final String KEY_Z_INDEX = "zIndex";

    /**
     * Built on the first getLatLngBounds call and cached; null until then.
     */
    private LatLngBounds latLngBounds;

    /**
     * Drawable resource id looked up from the img key; stays 0 when that key is absent.
     */
    private int mapOverlayRes;
    private int arenaOrder;
    private LatLng centerLatLng;
    private LatLng swLatLng;
    private LatLng neLatLng;
    private float defaultZoom;
    private float minZoom;
    private float maxZoom;
    private float zIndex;
    /**
     * Map object this instance controls; null until setGroundOverlay is called, which the
     * visibility and opacity methods check for.
     */
    private GroundOverlay groundOverlay;

    public MapOverlay(Context context, Map<String, String> mapMap) {

        latLngBounds = null;
        groundOverlay = null;

        if (mapMap.containsKey(KEY_IMG)) {
            mapOverlayRes = UiUtil.getDrawableResId(context, mapMap.get(KEY_IMG));
        }

        // A missing key and an empty value both give -1; a non-numeric value makes parseInt throw
        // NumberFormatException.
        if (mapMap.containsKey(KEY_ARENA_ORDER) && !Strings.isNullOrEmpty(mapMap.get(KEY_ARENA_ORDER))) {
            arenaOrder = Integer.parseInt(mapMap.get(KEY_ARENA_ORDER));
        } else {
            arenaOrder = -1;
        }

        // Each point is set only when both its latitude and longitude keys exist, otherwise it
        // stays null; a missing centre is replaced later by the middle of the bounds.
        if (mapMap.containsKey(KEY_CENTER_LAT) && mapMap.containsKey(KEY_CENTER_LNG)) {
            centerLatLng = UiUtil.createLatLng(mapMap.get(KEY_CENTER_LAT), mapMap.get(KEY_CENTER_LNG));
        }
        if (mapMap.containsKey(KEY_SW_LAT) && mapMap.containsKey(KEY_SW_LNG)) {
            swLatLng = UiUtil.createLatLng(mapMap.get(KEY_SW_LAT), mapMap.get(KEY_SW_LNG));
        }
        if (mapMap.containsKey(KEY_NE_LAT) && mapMap.containsKey(KEY_NE_LNG)) {
            neLatLng = UiUtil.createLatLng(mapMap.get(KEY_NE_LAT), mapMap.get(KEY_NE_LNG));
        }


        if (mapMap.containsKey(KEY_ZOOM) && !Strings.isNullOrEmpty(mapMap.get(KEY_ZOOM))) {
            defaultZoom = Float.parseFloat(mapMap.get(KEY_ZOOM));
        } else {
            defaultZoom = FLOAT_ZERO;
        }

        if (mapMap.containsKey(KEY_MIN_ZOOM) && !Strings.isNullOrEmpty(mapMap.get(KEY_MIN_ZOOM))) {
            minZoom = Float.parseFloat(mapMap.get(KEY_MIN_ZOOM));
        } else {
            minZoom = FLOAT_ZERO;
        }

        // An absent max zoom becomes Float.MAX_VALUE, so the fade-out term in setOverlayOpacity
        // always clamps to 1 and the overlay never fades at the upper end.
        if (mapMap.containsKey(KEY_MAX_ZOOM) && !Strings.isNullOrEmpty(mapMap.get(KEY_MAX_ZOOM))) {
            maxZoom = Float.parseFloat(mapMap.get(KEY_MAX_ZOOM));
        } else {
            maxZoom = Float.MAX_VALUE;
        }

        if (mapMap.containsKey(KEY_Z_INDEX) && !Strings.isNullOrEmpty(mapMap.get(KEY_Z_INDEX))) {
            zIndex = Float.parseFloat(mapMap.get(KEY_Z_INDEX));
        } else {
            zIndex = FLOAT_ZERO;
        }
    }

    /**
     * Creates the bounds from the south-west and north-east points on first use and returns the
     * same instance afterwards; it relies on both corners having been parsed.
     */
    public LatLngBounds getLatLngBounds() {
        if (latLngBounds == null) {
            latLngBounds = new LatLngBounds(swLatLng, neLatLng);
        }
        return latLngBounds;
    }

    public int getMapOverlayRes() {
        return mapOverlayRes;
    }

    public int getArenaOrder() {
        return arenaOrder;
    }

    public LatLng getSwLatLng() {
        return swLatLng;
    }

    public LatLng getNeLatLng() {
        return neLatLng;
    }

    public float getDefaultZoom() {
        return defaultZoom;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public float getzIndex() {
        return zIndex;
    }

    /**
     * Prefers the explicit centre from the settings and falls back to the middle of the corner
     * bounds.
     */
    public LatLng getCenterLatLng() {
        if (centerLatLng != null) {
            return centerLatLng;
        }
        return getLatLngBounds().getCenter();
    }

    public GroundOverlay getGroundOverlay() {
        return groundOverlay;
    }

    /**
     * Applies the parsed stacking order to the newly attached overlay, so callers do not have to.
     */
    public void setGroundOverlay(GroundOverlay groundOverlay) {
        this.groundOverlay = groundOverlay;
        this.groundOverlay.setZIndex(zIndex);
    }

    public void setVisibility(boolean visibility) {
        if (groundOverlay != null) {
            groundOverlay.setVisible(visibility);
        }
    }

    /**
     * Fades the overlay in over the half zoom level above minZoom and out over the half level
     * below maxZoom. With minZoom 15 and maxZoom 18, at zoom 15.25 the start term is 2*0.25=0.5
     * and the end term 2*2.75=5.5 clamps to 1, so the smaller is 0.5 and transparency is 0.5. At
     * zoom 17 both terms clamp to 1 and transparency is 0, fully opaque. Below 15 it is 1,
     * invisible.
     */
    public void setOverlayOpacity(float zoomLevel) {
        if (groundOverlay == null) {
            return;
        }

        float startTransparency = clampBetween(FLOAT_TWO * (zoomLevel - minZoom));
        float endTransparency = clampBetween(FLOAT_TWO * (maxZoom - zoomLevel));
        float transparency = FLOAT_ONE - Math.min(startTransparency, endTransparency);
        groundOverlay.setTransparency(transparency);
    }

    /**
     * Limits a value to the range 0 to 1, so the transparency handed to the overlay stays in
     * range.
     */
    private float clampBetween(float val) {
        if (val < FLOAT_ZERO) {
            return FLOAT_ZERO;
        } else if (val > FLOAT_ONE) {
            return FLOAT_ONE;
        }
        return val;
    }
}
