/*
 * Declares the accessor pairs that Realm's proxy for the Arena model implements, routing each
 * persisted field through realmGet$ and realmSet$. The venue has nullable String address parts,
 * primitive numeric fields for icon, coordinates and geofence radius, and several separate
 * Attachment links, one for each image slot. It also links a Tags object and carries nullable
 * Boolean reward flags.
 */
package io.realm;

import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Tags;

public interface com_ixmerex_fan_model_realm_ArenaRealmProxyInterface {
    public long realmGet$_ts();
    public void realmSet$_ts(long value);
    public long realmGet$_expirationTs();
    public void realmSet$_expirationTs(long value);
    public Tags realmGet$_tags();
    public void realmSet$_tags(Tags value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * icon is a primitive int, so it always holds a number and is never null.
     */
    public int realmGet$icon();
    public void realmSet$icon(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    /**
     * latitude and longitude are primitive doubles, so an arena with no stored position still
     * returns a number rather than null.
     */
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public String realmGet$ticketmasterId();
    public void realmSet$ticketmasterId(String value);
    public Attachment realmGet$image();
    public void realmSet$image(Attachment value);
    /**
     * Each image slot is its own single Attachment link, and any of them can be null independently
     * of the others.
     */
    public Attachment realmGet$shopsImage();
    public void realmSet$shopsImage(Attachment value);
    public Attachment realmGet$shopsCardImage();
    public void realmSet$shopsCardImage(Attachment value);
    public Attachment realmGet$scheduleImage();
    public void realmSet$scheduleImage(Attachment value);
    public Attachment realmGet$teamsImage();
    public void realmSet$teamsImage(Attachment value);
    public Attachment realmGet$teamsCardImage();
    public void realmSet$teamsCardImage(Attachment value);
    public Attachment realmGet$concessionsImage();
    public void realmSet$concessionsImage(Attachment value);
    public Attachment realmGet$concessionsCardImage();
    public void realmSet$concessionsCardImage(Attachment value);
    /**
     * rewardable and disableRewardGeofence are nullable Booleans, so callers must treat null as a
     * third state.
     */
    public Boolean realmGet$rewardable();
    public void realmSet$rewardable(Boolean value);
    public Boolean realmGet$disableRewardGeofence();
    public void realmSet$disableRewardGeofence(Boolean value);
    /**
     * geofenceRadius is a primitive float and is never null, unlike the Boolean geofence flag
     * above.
     */
    public float realmGet$geofenceRadius();
    public void realmSet$geofenceRadius(float value);
}
