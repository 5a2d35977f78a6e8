/*
 * Body of a rewards check-in: the event or act checked in at (locationId, locationType "EVENT" or
 * "ACT") and where the device is.
 */
package com.ixmerex.fan.model.rewards;

public class RewardsCheckInData {
    private String locationId;
    private String locationType;
    private float latitude;
    private float longitude;

    public void seLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }
}
