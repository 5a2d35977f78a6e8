/*
 * The accessor pairs of FootballGameState's stored fields, as Realm's generated proxy for it
 * implements them; FootballGameState implements it too, reading and writing its own fields.
 */
package io.realm;

import com.ixmerex.fan.model.realm.TimeoutsRemaining;

public interface com_ixmerex_fan_model_realm_FootballGameStateRealmProxyInterface {
    public TimeoutsRemaining realmGet$timeoutsRemaining();
    public void realmSet$timeoutsRemaining(TimeoutsRemaining value);
}
