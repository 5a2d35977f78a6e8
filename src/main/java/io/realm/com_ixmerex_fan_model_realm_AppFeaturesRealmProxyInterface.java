/*
 * Declares the accessor pairs that Realm's proxy for the AppFeatures model implements. The model
 * holds only a set of per-feature flags, each read and written through its own getter and setter.
 */
package io.realm;

public interface com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface {
    /**
     * Every flag is a boxed Boolean, so it can be true, false or null; unboxing one without a null
     * check throws NullPointerException.
     */
    public Boolean realmGet$experienceTicketing();
    public void realmSet$experienceTicketing(Boolean value);
    public Boolean realmGet$flashSeats();
    public void realmSet$flashSeats(Boolean value);
    public Boolean realmGet$dfp();
    public void realmSet$dfp(Boolean value);
    public Boolean realmGet$firestore();
    public void realmSet$firestore(Boolean value);
    public Boolean realmGet$cue();
    public void realmSet$cue(Boolean value);
    public Boolean realmGet$augmentedReality();
    public void realmSet$augmentedReality(Boolean value);
    public Boolean realmGet$socialMedia();
    public void realmSet$socialMedia(Boolean value);
    public Boolean realmGet$news();
    public void realmSet$news(Boolean value);
    public Boolean realmGet$ticketmaster();
    public void realmSet$ticketmaster(Boolean value);
    public Boolean realmGet$rewardsConfiguration();
    public void realmSet$rewardsConfiguration(Boolean value);
    public Boolean realmGet$guideTree();
    public void realmSet$guideTree(Boolean value);
    public Boolean realmGet$xperiel();
    public void realmSet$xperiel(Boolean value);
}
