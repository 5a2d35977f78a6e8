/*
 * The accessor pairs of Video's stored fields, as Realm's generated proxy for it implements them;
 * Video implements it too, reading and writing its own fields.
 */
package io.realm;

import com.ixmerex.fan.model.realm.Attachment;

public interface com_ixmerex_fan_model_realm_VideoRealmProxyInterface {
    public String realmGet$sourceType();
    public String realmGet$sponsorExternalUrl();
    public Attachment realmGet$sponsorImage();
    public Attachment realmGet$sponsorLogoIcon();
    public String realmGet$subtitle();
    public String realmGet$title();
    public String realmGet$url();
    public void realmSet$sourceType(String value);
    public void realmSet$sponsorExternalUrl(String value);
    public void realmSet$sponsorImage(Attachment value);
    public void realmSet$sponsorLogoIcon(Attachment value);
    public void realmSet$subtitle(String value);
    public void realmSet$title(String value);
    public void realmSet$url(String value);
}
