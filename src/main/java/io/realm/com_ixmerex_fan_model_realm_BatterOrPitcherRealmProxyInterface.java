/*
 * The accessor pairs of BatterOrPitcher's stored fields, as Realm's generated proxy for it
 * implements them; BatterOrPitcher implements it too, reading and writing its own fields.
 */
package io.realm;

public interface com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxyInterface {
    public String realmGet$number();
    public void realmSet$number(String value);
}
