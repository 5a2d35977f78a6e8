/*
 * The accessor pairs of RewardsCreditDebit's stored fields, as Realm's generated proxy for it
 * implements them; RewardsCreditDebit implements it too, reading and writing its own fields.
 */
package io.realm;

import com.ixmerex.fan.model.rewards.fragments.Relationship;

public interface com_ixmerex_fan_model_rewards_RewardsCreditDebitRealmProxyInterface {
    public long realmGet$epoch();
    public String realmGet$id();
    public String realmGet$mobileUserId();
    public int realmGet$points();
    public Relationship realmGet$pointsSource();
    public Relationship realmGet$redeemableSource();
    public String realmGet$schoolId();
    public String realmGet$type();
    public void realmSet$epoch(long value);
    public void realmSet$id(String value);
    public void realmSet$mobileUserId(String value);
    public void realmSet$points(int value);
    public void realmSet$pointsSource(Relationship value);
    public void realmSet$redeemableSource(Relationship value);
    public void realmSet$schoolId(String value);
    public void realmSet$type(String value);
}
