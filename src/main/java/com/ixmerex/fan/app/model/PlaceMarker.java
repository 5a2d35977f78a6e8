/*
 * Holds one place shown as a map marker: its id, text, subtype, position, owning arena id,
 * visibility, zoom threshold and directions flag, along with the map Marker object. Instances come
 * only from the nested Builder, because the constructor is private. After build, only visibility
 * and zoom threshold can change.
 */
package com.ixmerex.fan.app.model;

import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class PlaceMarker implements BaseMarker {

    private String placeId;
    private String name;
    private String description;
    private PlaceSubTypeEnum placeType;
    private LatLng position;
    /**
     * Map object for this place as supplied to the builder; null when none was given.
     */
    private Marker marker;
    private String arenaId;
    private boolean visible;
    private float zoomThreshold;
    /**
     * Boxed so that it can be null when no value was supplied, as distinct from true or false.
     */
    private Boolean showDirections;

    private PlaceMarker() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    /**
     * Takes the icon from the place subtype, so placeType must be set on the builder before this
     * is called.
     */
    @Override
    public int getMarkerResourceId() {
        return getPlaceType().getIconResourceId();
    }

    public String getPlaceId() {
        return placeId;
    }

    public Marker getMarker() {
        return marker;
    }

    public PlaceSubTypeEnum getPlaceType() {
        return placeType;
    }

    public String getArenaId() {
        return arenaId;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getZoomThreshold() { return zoomThreshold; }

    public void setZoomThreshold(float zoomThreshold) {
        this.zoomThreshold = zoomThreshold;
    }

    public Boolean getShowDirections() {
        return showDirections;
    }

    /**
     * Collects values and copies them into a new PlaceMarker on each build call, so one builder
     * can produce several independent markers.
     */
    public static final class Builder {
        private String placeId;
        private String name;
        private String description;
        private PlaceSubTypeEnum placeType;
        private LatLng position;
        private Marker marker;
        private String arenaId;
        /**
         * Markers are visible unless the caller says otherwise. zoomThreshold defaults to 0 and
         * the object fields to null.
         */
        private boolean visible = true;
        private float zoomThreshold;
        private Boolean showDirections;

        private Builder() {
        }

        public Builder placeId(String placeId) {
            this.placeId = placeId;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder placeType(PlaceSubTypeEnum placeType) {
            this.placeType = placeType;
            return this;
        }

        public Builder position(LatLng position) {
            this.position = position;
            return this;
        }

        public Builder marker(Marker marker) {
            this.marker = marker;
            return this;
        }

        public Builder arenaId(String arenaId) {
            this.arenaId = arenaId;
            return this;
        }

        public Builder visible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder zoomThreshold(float zoomThreshold) {
            this.zoomThreshold = zoomThreshold;
            return this;
        }

        public Builder showDirections(Boolean showDirections) {
            this.showDirections = showDirections;
            return this;
        }

        /**
         * Assigns the private fields directly, which the enclosing class permits; this is the only
         * way to set the fields that have no setters.
         */
        public PlaceMarker build() {
            PlaceMarker placeMarker = new PlaceMarker();
            placeMarker.placeId = this.placeId;
            placeMarker.name = this.name;
            placeMarker.description = this.description;
            placeMarker.placeType = this.placeType;
            placeMarker.position = this.position;
            placeMarker.marker = this.marker;
            placeMarker.arenaId = this.arenaId;
            placeMarker.visible = this.visible;
            placeMarker.zoomThreshold = this.zoomThreshold;
            placeMarker.showDirections = this.showDirections;

            return placeMarker;
        }
    }
}
