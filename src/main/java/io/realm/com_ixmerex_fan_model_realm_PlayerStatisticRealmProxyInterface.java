/*
 * Accessor pairs for one player's statistic row. substitutions is a list of the same
 * PlayerStatistic type, so rows can nest inside one another to any depth the data holds.
 */
package io.realm;

import com.ixmerex.fan.model.realm.PlayerStatistic;
import com.ixmerex.fan.model.realm.StatTuple;

public interface com_ixmerex_fan_model_realm_PlayerStatisticRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<StatTuple> realmGet$statistics();
    public void realmSet$statistics(RealmList<StatTuple> value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$number();
    public void realmSet$number(String value);
    public RealmList<PlayerStatistic> realmGet$substitutions();
    public void realmSet$substitutions(RealmList<PlayerStatistic> value);
}
