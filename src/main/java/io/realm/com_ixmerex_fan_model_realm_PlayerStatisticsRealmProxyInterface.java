/*
 * Accessor pairs for four separate lists of PlayerStatistic: home, away, team and opponent. Each
 * list is set and read on its own, and none is derived from another.
 */
package io.realm;

import com.ixmerex.fan.model.realm.PlayerStatistic;

public interface com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface {
    public RealmList<PlayerStatistic> realmGet$homeTeam();
    public void realmSet$homeTeam(RealmList<PlayerStatistic> value);
    public RealmList<PlayerStatistic> realmGet$awayTeam();
    public void realmSet$awayTeam(RealmList<PlayerStatistic> value);
    public RealmList<PlayerStatistic> realmGet$team();
    public void realmSet$team(RealmList<PlayerStatistic> value);
    public RealmList<PlayerStatistic> realmGet$opponent();
    public void realmSet$opponent(RealmList<PlayerStatistic> value);
}
