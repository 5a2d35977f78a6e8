/*
 * Declares the Realm list accessors for a game's statistics. There are StatTuple lists for the
 * team and opponent and for the home and away sides, plus a list of PeriodStat entries, and each
 * setter replaces the stored list.
 */
package io.realm;

import com.ixmerex.fan.model.realm.PeriodStat;
import com.ixmerex.fan.model.realm.StatTuple;

public interface com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface {
    public RealmList<StatTuple> realmGet$team();
    public void realmSet$team(RealmList<StatTuple> value);
    public RealmList<StatTuple> realmGet$opponent();
    public void realmSet$opponent(RealmList<StatTuple> value);
    public RealmList<StatTuple> realmGet$awayTeam();
    public void realmSet$awayTeam(RealmList<StatTuple> value);
    public RealmList<StatTuple> realmGet$homeTeam();
    public void realmSet$homeTeam(RealmList<StatTuple> value);
    public RealmList<PeriodStat> realmGet$periods();
    public void realmSet$periods(RealmList<PeriodStat> value);
}
