/*
 * Declares the accessor pairs that Realm's proxy for the Act model implements, routing every
 * persisted field through realmGet$ and realmSet$ calls. The fields mix primitives, which always
 * hold a value, with boxed Booleans and Integers and Strings, which may be null. They also link to
 * other Realm objects: single links to Tags, Relationship and Attachment, and RealmList links to
 * Video, Audio and GeneralUrl. Media appears twice, as lists of Video and Audio records and as
 * flat title, subtitle and url strings on the Act itself.
 */
package io.realm;

import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.GeneralUrl;
import com.ixmerex.fan.model.realm.Tags;
import com.ixmerex.fan.model.realm.Video;
import com.ixmerex.fan.model.rewards.fragments.Relationship;

public interface com_ixmerex_fan_model_realm_ActRealmProxyInterface {
    /**
     * _ts and _expirationTs are primitive longs, so they can never be null and always hold some
     * number.
     */
    public long realmGet$_ts();
    public void realmSet$_ts(long value);
    public long realmGet$_expirationTs();
    public void realmSet$_expirationTs(long value);
    /**
     * A single link to a Tags object; the getter returns null when no Tags record is attached.
     */
    public Tags realmGet$_tags();
    public void realmSet$_tags(Tags value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$arenaId();
    public void realmSet$arenaId(String value);
    public String realmGet$teamId();
    public void realmSet$teamId(String value);
    /**
     * epoch and endEpoch are primitive longs, unlike the boxed fields below, so callers never need
     * a null check before comparing them.
     */
    public long realmGet$epoch();
    public void realmSet$epoch(long value);
    public long realmGet$endEpoch();
    public void realmSet$endEpoch(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$shortDescription();
    public void realmSet$shortDescription(String value);
    public String realmGet$formattedDescription();
    public void realmSet$formattedDescription(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * A single link to a Relationship object rather than an id string, so the related record is
     * reached directly through this getter.
     */
    public Relationship realmGet$rewardableLocation();
    public void realmSet$rewardableLocation(Relationship value);
    /**
     * The video list sits alongside the flat videoTitle, videoSubtitle and videoUrl fields; both
     * forms are stored, and neither is derived from the other here.
     */
    public RealmList<Video> realmGet$video();
    public void realmSet$video(RealmList<Video> value);
    /**
     * Boolean, so videoDisabled has three states (true, false and null), and unboxing a null value
     * throws.
     */
    public Boolean realmGet$videoDisabled();
    public void realmSet$videoDisabled(Boolean value);
    public RealmList<Audio> realmGet$audio();
    public void realmSet$audio(RealmList<Audio> value);
    public RealmList<GeneralUrl> realmGet$generalUrls();
    public void realmSet$generalUrls(RealmList<GeneralUrl> value);
    public Boolean realmGet$audioDisabled();
    public void realmSet$audioDisabled(Boolean value);
    public Boolean realmGet$featuredEvent();
    public void realmSet$featuredEvent(Boolean value);
    /**
     * rewardPoints is a nullable Integer, so an Act with no stored points returns null rather than
     * 0.
     */
    public Integer realmGet$rewardPoints();
    public void realmSet$rewardPoints(Integer value);
    public String realmGet$locationName();
    public void realmSet$locationName(String value);
    public String realmGet$ticketsUrl();
    public void realmSet$ticketsUrl(String value);
    public Attachment realmGet$image();
    public void realmSet$image(Attachment value);
    public String realmGet$videoTitle();
    public void realmSet$videoTitle(String value);
    public String realmGet$videoSubtitle();
    public void realmSet$videoSubtitle(String value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    public String realmGet$audioTitle();
    public void realmSet$audioTitle(String value);
    public String realmGet$audioSubtitle();
    public void realmSet$audioSubtitle(String value);
    public String realmGet$audioUrl();
    public void realmSet$audioUrl(String value);
    /**
     * Nullable Boolean, the same kind of flag as on the Arena model; null is a separate state from
     * false.
     */
    public Boolean realmGet$disableRewardGeofence();
    public void realmSet$disableRewardGeofence(Boolean value);
    /**
     * tbd and priority are primitive booleans, so unlike the Boolean flags above they can never be
     * null.
     */
    public boolean realmGet$tbd();
    public void realmSet$tbd(boolean value);
    public boolean realmGet$priority();
    public void realmSet$priority(boolean value);
    public String realmGet$eventTimeNotice();
    public void realmSet$eventTimeNotice(String value);
    public String realmGet$audioUrlType();
    public void realmSet$audioUrlType(String value);
    public String realmGet$audioBannerExternalUrl();
    public void realmSet$audioBannerExternalUrl(String value);
    /**
     * audioBannerImage links to an Attachment, matching the bannerImage link on Audio, next to the
     * flat audioBannerExternalUrl string.
     */
    public Attachment realmGet$audioBannerImage();
    public void realmSet$audioBannerImage(Attachment value);
}
