/*
 * Declares the Realm accessors for a statistics record that refers to its game by the String
 * gameId rather than by a link. It links its team and player statistics as objects, and _ts reads
 * 0 when unset.
 */
package io.realm;

import com.ixmerex.fan.model.realm.GameStatistics;
import com.ixmerex.fan.model.realm.PlayerStatistics;

public interface com_ixmerex_fan_model_realm_GameStatsRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$gameId();
    public void realmSet$gameId(String value);
    public GameStatistics realmGet$teamStatistics();
    public void realmSet$teamStatistics(GameStatistics value);
    public long realmGet$_ts();
    public void realmSet$_ts(long value);
    public PlayerStatistics realmGet$playerStatistics();
    public void realmSet$playerStatistics(PlayerStatistics value);
}
