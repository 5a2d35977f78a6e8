/*
 * The accessor pairs of TimeoutsRemaining's stored fields, as Realm's generated proxy for it
 * implements them; TimeoutsRemaining implements it too, reading and writing its own fields.
 */
package io.realm;

public interface com_ixmerex_fan_model_realm_TimeoutsRemainingRealmProxyInterface {
    public Integer realmGet$awayTeamTimeoutsRemaining();
    public Integer realmGet$homeTeamTimeoutsRemaining();
    public Integer realmGet$otherTeamTimeoutsRemaining();
    public Integer realmGet$ourTeamTimeoutsRemaining();
    public void realmSet$awayTeamTimeoutsRemaining(Integer value);
    public void realmSet$homeTeamTimeoutsRemaining(Integer value);
    public void realmSet$otherTeamTimeoutsRemaining(Integer value);
    public void realmSet$ourTeamTimeoutsRemaining(Integer value);
}
