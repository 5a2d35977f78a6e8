/*
 * Defines the accessor pairs that Realm's proxy for a promotion uses to read and write each stored
 * field. These cover link and deep-link targets, images, merchant and terms text, and descriptions
 * in several forms. They also cover audio entries, priority, notification flags and timestamps.
 * Getter and setter share one field, and on a managed promotion every setter must run inside a
 * write transaction.
 */
package io.realm;

import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.Tags;
import com.ixmerex.fan.model.rewards.fragments.Relationship;

public interface com_ixmerex_fan_model_realm_PromotionRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * springboardToUrl is a nullable Boolean, unlike redeemable just below, which is a primitive
     * and defaults to false.
     */
    public Boolean realmGet$springboardToUrl();
    public void realmSet$springboardToUrl(Boolean value);
    public Relationship realmGet$deepLinkResource();
    public void realmSet$deepLinkResource(Relationship value);
    public boolean realmGet$redeemable();
    public void realmSet$redeemable(boolean value);
    public Attachment realmGet$cardImage();
    public void realmSet$cardImage(Attachment value);
    public Attachment realmGet$image();
    public void realmSet$image(Attachment value);
    /**
     * _pushTs is a boxed Long and may be null, while _ts and _expirationTs further down are
     * primitive and read 0 when unset.
     */
    public Long realmGet$_pushTs();
    public void realmSet$_pushTs(Long value);
    public String realmGet$merchantName();
    public void realmSet$merchantName(String value);
    public String realmGet$terms();
    public void realmSet$terms(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$arenaId();
    public void realmSet$arenaId(String value);
    /**
     * Audio is a live RealmList on a managed promotion; edits to it are written to storage.
     */
    public RealmList<Audio> realmGet$audio();
    public void realmSet$audio(RealmList<Audio> value);
    public String realmGet$teamId();
    public void realmSet$teamId(String value);
    public String realmGet$audienceType();
    public void realmSet$audienceType(String value);
    public String realmGet$_link();
    public void realmSet$_link(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * Priority is a primitive int, so an unset priority reads as 0 and cannot be null.
     */
    public int realmGet$priority();
    public void realmSet$priority(int value);
    public boolean realmGet$notification();
    public void realmSet$notification(boolean value);
    public Tags realmGet$_tags();
    public void realmSet$_tags(Tags value);
    public long realmGet$_ts();
    public void realmSet$_ts(long value);
    public long realmGet$_expirationTs();
    public void realmSet$_expirationTs(long value);
    public String realmGet$socialDescription();
    public void realmSet$socialDescription(String value);
    public String realmGet$unformattedDescription();
    public void realmSet$unformattedDescription(String value);
    public String realmGet$formattedDescription();
    public void realmSet$formattedDescription(String value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    public String realmGet$animation();
    public void realmSet$animation(String value);
    /**
     * A primitive boolean, so it reads false unless set to true.
     */
    public boolean realmGet$urlsShouldOpenInSystemBrowser();
    public void realmSet$urlsShouldOpenInSystemBrowser(boolean value);
}
