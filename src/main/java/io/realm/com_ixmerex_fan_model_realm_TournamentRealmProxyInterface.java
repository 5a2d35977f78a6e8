/*
 * The accessor pairs of Tournament's stored fields, as Realm's generated proxy for it implements
 * them; Tournament implements it too, reading and writing its own fields.
 */
package io.realm;

public interface com_ixmerex_fan_model_realm_TournamentRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
}
