/*
 * Declares the accessor pairs that Realm's proxy for the Audio model implements. An Audio record
 * has String text and url fields and two Attachment links, one for the sponsor logo icon and one
 * for the banner image.
 */
package io.realm;

import com.ixmerex.fan.model.realm.Attachment;

public interface com_ixmerex_fan_model_realm_AudioRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public Attachment realmGet$sponsorLogoIcon();
    public void realmSet$sponsorLogoIcon(Attachment value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$urlType();
    public void realmSet$urlType(String value);
    public String realmGet$bannerExternalUrl();
    public void realmSet$bannerExternalUrl(String value);
    public Attachment realmGet$bannerImage();
    public void realmSet$bannerImage(Attachment value);
    public String realmGet$sourceType();
    public void realmSet$sourceType(String value);
    /**
     * The start and end offsets are nullable Integers, so either one may be absent, and unboxing a
     * null offset throws.
     */
    public Integer realmGet$startTimeOffsetSeconds();
    public void realmSet$startTimeOffsetSeconds(Integer value);
    public Integer realmGet$endTimeOffsetSeconds();
    public void realmSet$endTimeOffsetSeconds(Integer value);
}
