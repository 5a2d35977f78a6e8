/*
 * Declares the accessor pairs that Realm's proxy for the Attachment model implements. The model
 * holds String fields for id, url, media, content type and _etag, plus a primitive long _ts.
 */
package io.realm;

public interface com_ixmerex_fan_model_realm_AttachmentRealmProxyInterface {
    public long realmGet$_ts();
    public void realmSet$_ts(long value);
    public String realmGet$_etag();
    public void realmSet$_etag(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$media();
    public void realmSet$media(String value);
    public String realmGet$contentType();
    public void realmSet$contentType(String value);
}
