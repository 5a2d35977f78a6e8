/*
 * Serializable proximity settings parsed by Gson. The "beacon" JSON object fills the beacon
 * thresholds and timings, and the "region" JSON object fills the geofence location intervals. The
 * constructor creates both nested objects, so an instance built with new has zero-valued settings
 * instead of nulls.
 */
package com.belrelia.sdk.core.models.proximity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegionSettings implements Serializable {

    @SerializedName("beacon")
    public final BeaconSettings beacon;

    /**
     * The JSON key "region" feeds the geofence field, so the Java name and the wire name differ.
     */
    @SerializedName("region")
    public GeofenceSettings geofence;

    public RegionSettings() {
        this.beacon = new BeaconSettings();
        this.geofence = new GeofenceSettings();
    }

    public BeaconSettings getBeaconSettings() { return this.beacon; }
    public GeofenceSettings getGeofenceSettings() { return this.geofence; }

    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing RegionSettings.
     * Its fields are private and can be read only through the getters below. Units are not stated
     * here.
     */
    public class BeaconSettings implements Serializable {

        @SerializedName("cacheTtl")
        private int cacheTtl;
        @SerializedName("arrivalRssi")
        private int arrivalRssi;
        @SerializedName("departureRssi")
        private int departureRssi;
        @SerializedName("departureInterval")
        private int departureInterval;
        @SerializedName("userPromptDelay")
        private int userPromptDelay;

        public int getArrivalRssi() {
            return arrivalRssi;
        }

        public int getDepartureRssi() {
            return departureRssi;
        }

        public int getDepartureInterval() {
            return departureInterval;
        }

        public int getCacheTtl() {
            return cacheTtl;
        }

        public int getUserPromptDelay() { return userPromptDelay; }
    }

    /**
     * Two location intervals, each readable through its public field or its getter. Both are 0
     * until they are parsed or set.
     */
    public class GeofenceSettings implements Serializable {
        @SerializedName("sendLocationInterval")
        public int sendLocationInterval;
        @SerializedName("getLocationInterval")
        public int getLocationInterval;

        public int getGetLocationInterval() {
            return getLocationInterval;
        }

        public int getSendLocationInterval() {
            return sendLocationInterval;
        }

    }
}
