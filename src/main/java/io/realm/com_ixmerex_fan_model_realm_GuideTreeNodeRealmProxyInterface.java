/*
 * The accessor pairs of GuideTreeNode's stored fields, as Realm's generated proxy for it
 * implements them; GuideTreeNode implements it too, reading and writing its own fields.
 */
package io.realm;

public interface com_ixmerex_fan_model_realm_GuideTreeNodeRealmProxyInterface {
    public RealmList realmGet$children();
    public String realmGet$guideId();
    public String realmGet$id();
    public void realmSet$children(RealmList value);
    public void realmSet$guideId(String value);
    public void realmSet$id(String value);
}
