/*
 * The accessor pairs of XperielAppConfig's stored fields, as Realm's generated proxy for it
 * implements them; XperielAppConfig implements it too, reading and writing its own fields.
 */
package io.realm;

public interface com_ixmerex_fan_model_realm_XperielAppConfigRealmProxyInterface {
    public String realmGet$GCMEndpointId();
    public String realmGet$appId();
    public String realmGet$experienceId();
    public String realmGet$name();
    public void realmSet$GCMEndpointId(String value);
    public void realmSet$appId(String value);
    public void realmSet$experienceId(String value);
    public void realmSet$name(String value);
}
