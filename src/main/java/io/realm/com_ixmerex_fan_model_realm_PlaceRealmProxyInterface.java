/*
 * Defines the accessor pairs that Realm's proxy for a place uses to read and write every stored
 * field. These include scalar text and numbers, links to Attachment, Tags and Relationship
 * objects, and two lists of IdReference. Getters and setters work in pairs on the same field.
 * Writes to a managed place need an open write transaction, while reads reflect the current stored
 * state.
 */
package io.realm;

import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.IdReference;
import com.ixmerex.fan.model.realm.Tags;
import com.ixmerex.fan.model.rewards.fragments.Relationship;

public interface com_ixmerex_fan_model_realm_PlaceRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$arenaId();
    public void realmSet$arenaId(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$subType();
    public void realmSet$subType(String value);
    public Attachment realmGet$image();
    public void realmSet$image(Attachment value);
    public Attachment realmGet$cardImage();
    public void realmSet$cardImage(Attachment value);
    public Attachment realmGet$logo();
    public void realmSet$logo(Attachment value);
    /**
     * Latitude and longitude are primitive doubles, so they cannot be null. An unset position
     * reads as 0.0, 0.0, which cannot be told apart from a real point there.
     */
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    /**
     * The geofence radius is a boxed Float, so a missing radius reads as null rather than 0;
     * unboxing it without a check throws.
     */
    public Float realmGet$geofenceRadius();
    public void realmSet$geofenceRadius(Float value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Tags realmGet$_tags();
    public void realmSet$_tags(Tags value);
    public long realmGet$_ts();
    public void realmSet$_ts(long value);
    public long realmGet$_expirationTs();
    public void realmSet$_expirationTs(long value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * These two flags are boxed Booleans with three states (null, true, false). Code that treats
     * them as plain booleans must decide what null means.
     */
    public Boolean realmGet$springboardToUrl();
    public void realmSet$springboardToUrl(Boolean value);
    public Boolean realmGet$showDirections();
    public void realmSet$showDirections(Boolean value);
    /**
     * Reward points are boxed, so null and 0 are distinct stored values.
     */
    public Integer realmGet$rewardPoints();
    public void realmSet$rewardPoints(Integer value);
    public Relationship realmGet$rewardableLocation();
    public void realmSet$rewardableLocation(Relationship value);
    /**
     * On a managed object these lists are live Realm lists. Changes to them go straight to storage
     * and need a write transaction.
     */
    public RealmList<IdReference> realmGet$sections();
    public void realmSet$sections(RealmList<IdReference> value);
    public RealmList<IdReference> realmGet$inventoryIds();
    public void realmSet$inventoryIds(RealmList<IdReference> value);
}
