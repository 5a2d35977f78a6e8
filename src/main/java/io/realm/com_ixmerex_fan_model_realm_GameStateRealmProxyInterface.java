/*
 * Declares the Realm accessors for the state of a game in progress. This state has one optional
 * sub-state each for football, baseball and softball, plus shared fields such as period, clock,
 * possession, fouls and bonus.
 */
package io.realm;

import com.ixmerex.fan.model.realm.BaseballGameState;
import com.ixmerex.fan.model.realm.FootballGameState;

public interface com_ixmerex_fan_model_realm_GameStateRealmProxyInterface {
    public FootballGameState realmGet$football();
    public void realmSet$football(FootballGameState value);
    public BaseballGameState realmGet$baseball();
    public void realmSet$baseball(BaseballGameState value);
    public String realmGet$period();
    public void realmSet$period(String value);
    public String realmGet$clock();
    public void realmSet$clock(String value);
    public String realmGet$possession();
    public void realmSet$possession(String value);
    /**
     * yardsToGo, down and onYardLine are stored as Strings, so any arithmetic on them needs
     * parsing first.
     */
    public String realmGet$yardsToGo();
    public void realmSet$yardsToGo(String value);
    public String realmGet$down();
    public void realmSet$down(String value);
    public String realmGet$homeVisitorPossession();
    public void realmSet$homeVisitorPossession(String value);
    public String realmGet$teamLineOrOpponents();
    public void realmSet$teamLineOrOpponents(String value);
    public String realmGet$homeVisitorTerritory();
    public void realmSet$homeVisitorTerritory(String value);
    /**
     * The fouls and bonus values are nullable Integer, so an absent count differs from zero.
     */
    public Integer realmGet$homeFouls();
    public void realmSet$homeFouls(Integer value);
    public Integer realmGet$awayFouls();
    public void realmSet$awayFouls(Integer value);
    public Integer realmGet$homeBonus();
    public void realmSet$homeBonus(Integer value);
    public Integer realmGet$awayBonus();
    public void realmSet$awayBonus(Integer value);
    public String realmGet$complete();
    public void realmSet$complete(String value);
    public String realmGet$onYardLine();
    public void realmSet$onYardLine(String value);
    /**
     * softball reuses BaseballGameState, so it shares the baseball schema but is stored through a
     * separate link that may be null.
     */
    public BaseballGameState realmGet$softball();
    public void realmSet$softball(BaseballGameState value);
}
