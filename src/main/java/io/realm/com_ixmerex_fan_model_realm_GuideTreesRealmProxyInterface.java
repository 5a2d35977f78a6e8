/*
 * The accessor pairs of GuideTrees's stored fields, as Realm's generated proxy for it implements
 * them; GuideTrees implements it too, reading and writing its own fields.
 */
package io.realm;

import com.ixmerex.fan.model.realm.GuideTreeNode;

public interface com_ixmerex_fan_model_realm_GuideTreesRealmProxyInterface {
    public long realmGet$_expirationTs();
    public long realmGet$_ts();
    public String realmGet$id();
    public RealmList<GuideTreeNode> realmGet$trees();
    public String realmGet$type();
    public void realmSet$_expirationTs(long value);
    public void realmSet$_ts(long value);
    public void realmSet$id(String value);
    public void realmSet$trees(RealmList<GuideTreeNode> value);
    public void realmSet$type(String value);
}
