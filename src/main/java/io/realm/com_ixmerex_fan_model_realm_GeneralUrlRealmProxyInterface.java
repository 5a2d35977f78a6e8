/*
 * The accessor pairs of GeneralUrl's stored fields, as Realm's generated proxy for it implements
 * them; GeneralUrl implements it too, reading and writing its own fields.
 */
package io.realm;

public interface com_ixmerex_fan_model_realm_GeneralUrlRealmProxyInterface {
    public String realmGet$title();
    public String realmGet$url();
    public void realmSet$title(String value);
    public void realmSet$url(String value);
}
