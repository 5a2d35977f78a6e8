/*
 * Accessor pairs for a stat configuration tied to a position, category and sport, holding an
 * ordered list of StatConfig entries.
 */
package io.realm;

import com.ixmerex.fan.model.realm.StatConfig;

public interface com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxyInterface {
    public String realmGet$position();
    public void realmSet$position(String value);
    public RealmList<StatConfig> realmGet$statConfigs();
    public void realmSet$statConfigs(RealmList<StatConfig> value);
    public String realmGet$category();
    public void realmSet$category(String value);
    /**
     * totalsDisplay is a primitive boolean, so it cannot be null and reads false until set.
     */
    public boolean realmGet$totalsDisplay();
    public void realmSet$totalsDisplay(boolean value);
    public String realmGet$substitutionDisplay();
    public void realmSet$substitutionDisplay(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$sport();
    public void realmSet$sport(String value);
}
