/*
 * Declares the accessor pairs that Realm's proxy for the Ad model implements. The fields are
 * mostly Strings plus one Attachment link for the image, with primitive _ts and _expirationTs
 * longs.
 */
package io.realm;

import com.ixmerex.fan.model.realm.Attachment;

public interface com_ixmerex_fan_model_realm_AdRealmProxyInterface {
    public long realmGet$_ts();
    public void realmSet$_ts(long value);
    public long realmGet$_expirationTs();
    public void realmSet$_expirationTs(long value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$schoolId();
    public void realmSet$schoolId(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    /**
     * The image is a linked Attachment record and may be null.
     */
    public Attachment realmGet$image();
    public void realmSet$image(Attachment value);
    public String realmGet$analyticsKey();
    public void realmSet$analyticsKey(String value);
}
