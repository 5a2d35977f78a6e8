/*
 * Accessor pairs for one period's scores. Home and away scores are nullable Integers, while team
 * and opponent scores are held as Strings, so both kinds can sit on one record.
 */
package io.realm;

public interface com_ixmerex_fan_model_realm_PeriodStatRealmProxyInterface {
    public Integer realmGet$awayScore();
    public void realmSet$awayScore(Integer value);
    public Integer realmGet$homeScore();
    public void realmSet$homeScore(Integer value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$teamScore();
    public void realmSet$teamScore(String value);
    public String realmGet$opponentScore();
    public void realmSet$opponentScore(String value);
}
