/*
 * Holds one arena marker's display data, built step by step through Builder because the
 * constructor is private. Each Builder method sets one field on a single shared instance and
 * returns the builder. build returns that same instance, so a second build or a later setter
 * changes the object already handed out. Fields that are never set stay null or 0.
 */
package com.ixmerex.fan.app.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/** An arena's marker on the map: its name, description and position, its icon and the label icon of its info window. */
public class ArenaMarker implements BaseMarker {

    private Marker marker;
    private String name;
    private String description;
    private LatLng position;
    private int markerResourceId;
    private int markerLabelResourceId;

    private ArenaMarker() {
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

    @Override
    public int getMarkerResourceId() {
        return markerResourceId;
    }

    /**
     * The info-window label icon is outside BaseMarker, so callers need the ArenaMarker type to
     * read it.
     */
    public int getMarkerLabelResourceId() {
        return markerLabelResourceId;
    }

    public static final class Builder {
        /**
         * One instance per builder, created together with the builder and filled in place.
         */
        private final ArenaMarker arenaMarker = new ArenaMarker();

        public Builder marker(Marker marker) {
            arenaMarker.marker = marker;
            return this;
        }

        public Builder name(String name) {
            arenaMarker.name = name;
            return this;
        }

        public Builder description(String description) {
            arenaMarker.description = description;
            return this;
        }

        public Builder position(LatLng position) {
            arenaMarker.position = position;
            return this;
        }

        public Builder markerResourceId(int markerResourceId) {
            arenaMarker.markerResourceId = markerResourceId;
            return this;
        }

        public Builder markerLabelResourceId(int markerLabelResourceId) {
            arenaMarker.markerLabelResourceId = markerLabelResourceId;
            return this;
        }

        public ArenaMarker build() {
            return arenaMarker;
        }
    }
}
