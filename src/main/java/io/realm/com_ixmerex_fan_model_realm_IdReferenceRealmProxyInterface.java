/*
 * The accessor pairs of IdReference's stored fields, as Realm's generated proxy for it implements
 * them; IdReference implements it too, reading and writing its own fields.
 */
package io.realm;

public interface com_ixmerex_fan_model_realm_IdReferenceRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$title();
    public String realmGet$type();
    public void realmSet$id(String value);
    public void realmSet$title(String value);
    public void realmSet$type(String value);
}
