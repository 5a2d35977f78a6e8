/*
 * The accessor pairs of HomeAwayStatTuple's stored fields, as Realm's generated proxy for it
 * implements them; HomeAwayStatTuple implements it too, reading and writing its own fields.
 */
package io.realm;

public interface com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxyInterface {
    public Integer realmGet$away();
    public Integer realmGet$home();
    public void realmSet$away(Integer value);
    public void realmSet$home(Integer value);
}
