/*
 * The accessor pairs of RewardablePoints's stored fields, as Realm's generated proxy for it
 * implements them; RewardablePoints implements it too, reading and writing its own fields.
 */
package io.realm;

public interface com_ixmerex_fan_model_rewards_RewardablePointsRealmProxyInterface {
    public Integer realmGet$epoch();
    public String realmGet$id();
    public Integer realmGet$points();
    public String realmGet$schoolId();
    public String realmGet$title();
    public String realmGet$type();
    public void realmSet$epoch(Integer value);
    public void realmSet$id(String value);
    public void realmSet$points(Integer value);
    public void realmSet$schoolId(String value);
    public void realmSet$title(String value);
    public void realmSet$type(String value);
}
