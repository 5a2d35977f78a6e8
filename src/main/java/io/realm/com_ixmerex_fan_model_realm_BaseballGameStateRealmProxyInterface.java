/*
 * Declares the accessor pairs that Realm's proxy for the BaseballGameState model implements. It
 * combines a nullable inning progress string, nullable count Integers, links to BatterOrPitcher
 * and HomeAwayStatTuple records, and a list of RealmInteger records for occupied bases.
 */
package io.realm;

import com.ixmerex.fan.model.realm.BatterOrPitcher;
import com.ixmerex.fan.model.realm.HomeAwayStatTuple;
import com.ixmerex.fan.model.realm.RealmInteger;

public interface com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface {
    public String realmGet$inningProgress();
    public void realmSet$inningProgress(String value);
    /**
     * balls, strikes and outs are boxed Integers, so any of them may be null and must be checked
     * before unboxing.
     */
    public Integer realmGet$balls();
    public void realmSet$balls(Integer value);
    public Integer realmGet$strikes();
    public void realmSet$strikes(Integer value);
    public Integer realmGet$outs();
    public void realmSet$outs(Integer value);
    public BatterOrPitcher realmGet$batter();
    public void realmSet$batter(BatterOrPitcher value);
    public BatterOrPitcher realmGet$pitcher();
    public void realmSet$pitcher(BatterOrPitcher value);
    public HomeAwayStatTuple realmGet$hits();
    public void realmSet$hits(HomeAwayStatTuple value);
    public HomeAwayStatTuple realmGet$errors();
    public void realmSet$errors(HomeAwayStatTuple value);
    /**
     * The bases are a RealmList of RealmInteger model objects, not a list of plain ints, so each
     * value is read through its RealmInteger record.
     */
    public RealmList<RealmInteger> realmGet$occupiedBases();
    public void realmSet$occupiedBases(RealmList<RealmInteger> value);
}
