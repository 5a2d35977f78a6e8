/*
 * Declares paired realmGet$ and realmSet$ accessors for six fields of an experience configuration:
 * an int appId, four strings, and a list of door configurations.
 */
package io.realm;


public interface com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxyInterface {
    public int realmGet$appId();
    public void realmSet$appId(int value);
    public String realmGet$appName();
    public void realmSet$appName(String value);
    public String realmGet$appSource();
    public void realmSet$appSource(String value);
    public String realmGet$subdomain();
    public void realmSet$subdomain(String value);
    public String realmGet$apiKey();
    public void realmSet$apiKey(String value);
    /**
     * Doors are the only collection field, typed as a RealmList of ExperienceDoorConfiguration;
     * the matching setter takes a list of that same type.
     */
    public RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration> realmGet$doors();
    public void realmSet$doors(RealmList<com.ixmerex.fan.model.realm.ExperienceDoorConfiguration> value);
}
