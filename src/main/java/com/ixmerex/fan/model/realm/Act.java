/*
 * Stores one non-game event as a Realm object: identity, timing, descriptive text, images, audio
 * and video links, reward settings and optional flags. Each public getter and setter delegates to
 * a realmGet$/realmSet$ accessor from the generated proxy interface, and the accessors at the end
 * read and write the private fields. On an unmanaged instance, field access therefore reduces to
 * plain field reads and writes. getDetached builds an unmanaged copy through the copy constructor,
 * which runs nested Realm objects through ModelUtil.detach. The Event methods that only matter for
 * games return fixed answers: a non-game stage, no stats and an empty tournament name.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.rewards.fragments.Relationship;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.com_ixmerex_fan_model_realm_ActRealmProxyInterface;

import org.joda.time.DateTime;

@RealmClass
public class Act extends RealmObject implements com_ixmerex_fan_model_realm_ActRealmProxyInterface, Detachable<Act>, Event {
    /**
     * No-argument constructor, leaving every field at its Java default (null, 0 or false); Realm
     * needs it to create instances.
     */
    public Act(){}

    /**
     * Builds a new unmanaged Act field by field through the public setters. Image, tags, the audio
     * banner image and every audio and video entry go through ModelUtil.detach; generalUrls and
     * rewardableLocation are passed on exactly as the source's getters return them.
     */
    public Act(final Act act) {
        set_ts(act.get_ts());
        set_expirationTs(act.get_expirationTs());
        setId(act.getId());
        setType(act.getType());
        setName(act.getName());
        setDescription(act.getDescription());
        setFormattedDescription(act.getFormattedDescription());
        setImage(ModelUtil.detach(act.getImage()));
        set_tags(ModelUtil.detach(act.get_tags()));
        setEpoch(act.getEpoch());
        setEndEpoch(act.getEndEpoch());
        setTeamId(act.getTeamId());
        setUrl(act.getUrl());
        setAudioUrl(act.getAudioUrl());
        setAudioTitle(act.getAudioTitle());
        setAudioSubtitle(act.getAudioSubtitle());
        setAudioBannerImage(ModelUtil.detach(act.getAudioBannerImage()));
        setAudioBannerExternalUrl(act.getAudioBannerExternalUrl());
        // Round-trips through the enum: the source's stored text is mapped by
        // Game.AudioUrlType.getValueOF and written back with toString, so setAudioUrlType throws
        // NullPointerException if that mapping yields null.
        setAudioUrlType(act.getAudioUrlType());
        setVideoUrl(act.getVideoUrl());
        setVideoTitle(act.getVideoTitle());
        setVideoSubtitle(act.getVideoSubtitle());
        setTicketsUrl(act.getTicketsUrl());
        // Copies the result of isTbd, not the source's stored tbd field, so the copy's flag
        // follows the source's eventTimeNotice; a notice of "TBD" gives true, and a null notice
        // gives false.
        setTbd(act.isTbd());
        setPriority(act.isPriority());
        setShortDescription(act.getShortDescription());
        setLocationName(act.getLocationName());
        setArenaId(act.getArenaId());
        // Starts with a fresh list so the copy holds only the detached elements added below; the
        // source's audio list must not be null, because the loop iterates it directly.
        setAudio(new RealmList<Audio>());
        for (Audio audio : act.getAudio()) {
            getAudio().add(ModelUtil.detach(audio));
        }
        // Same pattern as audio: a new list filled with detached entries, so the source's video
        // list must not be null either.
        setVideo(new RealmList<Video>());
        for (Video video : act.getVideo()) {
            getVideo().add(ModelUtil.detach(video));
        }
        setEventTimeNotice(act.getEventTimeNotice());
        setRewardPoints(act.getRewardPoints());
        setRewardableLocation(act.getRewardableLocation());
        setGeneralUrls(act.getGeneralUrls());
        setVideoDisabled(act.getVideoDisabled());
        setAudioDisabled(act.getAudioDisabled());
        setFeaturedEvent(act.getFeaturedEvent());
        setDisableRewardGeofence(act.getDisableRewardGeofence());
    }

    @Ignore
    private final Act detached = null;

    @PrimaryKey
    @Required
    private String id;

    @Required
    private String type;

    private String name;

    private String description;

    private String formattedDescription;

    private Attachment image;

    private Tags _tags;

    /**
     * Indexed, so Realm queries that filter on teamId can use the index.
     */
    @Index
    private String teamId;

    /**
     * _ts and _expirationTs are plain longs copied verbatim; this class applies no unit or clock
     * to them.
     */
    private long _ts;

    private long _expirationTs;

    /**
     * epoch and endEpoch are exposed through the Event interface, which in this class includes
     * setEpoch as well as the getters.
     */
    private long epoch;

    private long endEpoch;

    private String url;

    private String audioUrl;

    private String audioTitle;

    private String arenaId;

    private String audioSubtitle;

    private Attachment audioBannerImage;

    private String audioBannerExternalUrl;

    /**
     * Held as text; getAudioUrlType and setAudioUrlType convert to and from Game.AudioUrlType.
     */
    private String audioUrlType;

    private String videoUrl;

    private String videoTitle;

    private String videoSubtitle;

    private String ticketsUrl;

    /**
     * Written by setTbd but not read by isTbd, which derives its answer from eventTimeNotice.
     */
    private boolean tbd;

    private String locationName;

    private String eventTimeNotice;

    private boolean priority;

    private String shortDescription;

    private RealmList<Audio> audio;

    private RealmList<Video> video;

    /**
     * Boxed, like the Boolean fields below, so these can hold null; the primitive tbd and priority
     * default to false.
     */
    private Integer rewardPoints;

    private Relationship rewardableLocation;

    private RealmList<GeneralUrl> generalUrls;

    private Boolean videoDisabled;

    private Boolean audioDisabled;

    private Boolean featuredEvent;

    private Boolean disableRewardGeofence;

    @Override
    public long get_ts() {
        return realmGet$_ts();
    }

    public void set_ts(long _ts) {
        realmSet$_ts(_ts);
    }

    @Override
    public long get_expirationTs() {
        return realmGet$_expirationTs();
    }

    public void set_expirationTs(long _expirationTs) {
        realmSet$_expirationTs(_expirationTs);
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    @Override
    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getFormattedDescription() {
        return realmGet$formattedDescription();
    }

    public void setFormattedDescription(String formattedDescription) {
        realmSet$formattedDescription(formattedDescription);
    }

    @Override
    public Attachment getImage() {
        return realmGet$image();
    }

    public void setImage(Attachment image) {
        realmSet$image(image);
    }

    public Tags get_tags() {
        return realmGet$_tags();
    }

    public void set_tags(Tags _tags) {
        realmSet$_tags(_tags);
    }

    @Override
    public long getEpoch() {
        return realmGet$epoch();
    }

    @Override
    public void setEpoch(long epoch) {
        realmSet$epoch(epoch);
    }

    @Override
    public long getEndEpoch() {
        return realmGet$endEpoch();
    }

    public void setEndEpoch(long endEpoch) {
        realmSet$endEpoch(endEpoch);
    }

    @Override
    public String getTeamId() {
        return realmGet$teamId();
    }

    public void setTeamId(String teamId) {
        realmSet$teamId(teamId);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getAudioUrl() {
        return realmGet$audioUrl();
    }

    public void setAudioUrl(String audioUrl) {
        realmSet$audioUrl(audioUrl);
    }

    public String getAudioTitle() {
        return realmGet$audioTitle();
    }

    public void setAudioTitle(String audioTitle) {
        realmSet$audioTitle(audioTitle);
    }

    public String getAudioSubtitle() {
        return realmGet$audioSubtitle();
    }

    public void setAudioSubtitle(String audioSubtitle) {
        realmSet$audioSubtitle(audioSubtitle);
    }

    public Attachment getAudioBannerImage() {
        return realmGet$audioBannerImage();
    }

    public void setAudioBannerImage(Attachment audioBannerImage) {
        realmSet$audioBannerImage(audioBannerImage);
    }

    public String getAudioBannerExternalUrl() {
        return realmGet$audioBannerExternalUrl();
    }

    public void setAudioBannerExternalUrl(String audioBannerExternalUrl) {
        realmSet$audioBannerExternalUrl(audioBannerExternalUrl);
    }

    /**
     * Maps the stored text back to the enum through Game.AudioUrlType.getValueOF; setAudioUrlType
     * writes that text with toString.
     */
    public Game.AudioUrlType getAudioUrlType() {
        return Game.AudioUrlType.getValueOF(realmGet$audioUrlType());
    }

    /**
     * Calls toString on the argument, so passing null throws NullPointerException rather than
     * clearing the field.
     */
    public void setAudioUrlType(Game.AudioUrlType audioUrlType) {
        realmSet$audioUrlType(audioUrlType.toString());
    }

    public String getVideoUrl() {
        return realmGet$videoUrl();
    }

    public void setVideoUrl(String videoUrl) {
        realmSet$videoUrl(videoUrl);
    }

    public String getVideoTitle() {
        return realmGet$videoTitle();
    }

    public void setVideoTitle(String videoTitle) {
        realmSet$videoTitle(videoTitle);
    }

    public String getVideoSubtitle() {
        return realmGet$videoSubtitle();
    }

    public void setVideoSubtitle(String videoSubtitle) {
        realmSet$videoSubtitle(videoSubtitle);
    }

    public String getTicketsUrl() {
        return realmGet$ticketsUrl();
    }

    public void setTicketsUrl(String ticketsUrl) {
        realmSet$ticketsUrl(ticketsUrl);
    }

    /**
     * Answers from eventTimeNotice: true only when it equals "tbd" ignoring case, so "TBD" or
     * "Tbd" gives true, while null or "7 PM" gives false. The null check comes first so a missing
     * notice never reaches equalsIgnoreCase.
     */
    @Override
    public boolean isTbd() {
        return realmGet$eventTimeNotice() != null && realmGet$eventTimeNotice().equalsIgnoreCase("tbd");
    }

    public void setTbd(boolean tbd) {
        realmSet$tbd(tbd);
    }

    @Override
    public boolean isPriority() {
        return realmGet$priority();
    }

    public void setPriority(boolean priority) {
        realmSet$priority(priority);
    }

    public String getShortDescription() {
        return realmGet$shortDescription();
    }

    public void setShortDescription(String shortDescription) {
        realmSet$shortDescription(shortDescription);
    }

    public String getLocationName() {
        return realmGet$locationName();
    }

    public void setLocationName(String locationName) {
        realmSet$locationName(locationName);
    }

    public String getArenaId() {
        return realmGet$arenaId();
    }

    public void setArenaId(String arenaId) {
        realmSet$arenaId(arenaId);
    }

    public RealmList<Audio> getAudio() {
        return realmGet$audio();
    }

    public void setAudio(RealmList<Audio> audio) {
        realmSet$audio(audio);
    }

    public RealmList<Video> getVideo() {
        return realmGet$video();
    }

    public void setVideo(RealmList<Video> video) {
        realmSet$video(video);
    }

    /**
     * Returns a new unmanaged Act from the copy constructor on each call; setting fields on the
     * copy does not change this object.
     */
    @Override
    public Act getDetached() {
        return new Act(this);
    }

    @Override
    public Game.GameStage gameStage(final DateTime utcTime) {
        return Game.GameStage.NON_GAME_EVENT;
    }

    /**
     * Uses only the first audio entry's promo icon and returns null when the list is null or
     * empty; the cast is needed because realmGet$audio returns a raw RealmList.
     */
    public Attachment getAudioSlicePromoIcon() {
        if (realmGet$audio() != null && realmGet$audio().size() > 0) {
            Audio audio = (Audio) realmGet$audio().get(0);
            return audio.getSlicePromoIcon();
        } else return null;
    }
    
    /**
     * Same rule for video: the first entry's slice promo icon, or null when the list is null or
     * empty.
     */
    public Attachment getVideoSlicePromoIcon() {
        if (realmGet$video() != null && realmGet$video().size() > 0) {
            Video video = (Video) realmGet$video().get(0);
            return video.getSlicePromoIcon();
        } else return null;
    }

    /**
     * Reads the detail promo image from the first video entry, with the same null-or-empty
     * fallback to null.
     */
    public Attachment getVideoDetailPromoImage() {
        if (realmGet$video() != null && realmGet$video().size() > 0) {
            Video video = (Video) realmGet$video().get(0);
            return video.getDetailPromoImage();
        } else return null;
    }

    @Override
    public String getEventTimeNotice() {
        return realmGet$eventTimeNotice();
    }

    public void setEventTimeNotice(String eventTimeNotice) {
        realmSet$eventTimeNotice(eventTimeNotice);
    }

    @Override
    public Integer getRewardPoints() {
        // Boxed result, so callers can receive null when no reward points were set.
        return realmGet$rewardPoints();
    }

    public void setRewardPoints(Integer rewardPoints) {
        realmSet$rewardPoints(rewardPoints);
    }

    @Override
    public Relationship getRewardableLocation() {
        return realmGet$rewardableLocation();
    }

    public RealmList<GeneralUrl> getGeneralUrls() {
        return realmGet$generalUrls();
    }

    public void setGeneralUrls(RealmList<GeneralUrl> generalUrls) {
        realmSet$generalUrls(generalUrls);
    }

    public void setRewardableLocation(Relationship rewardableLocation) {
        realmSet$rewardableLocation(rewardableLocation);
    }

    public Boolean getVideoDisabled() {
        return realmGet$videoDisabled();
    }

    public void setVideoDisabled(Boolean videoDisabled) {
        realmSet$videoDisabled(videoDisabled);
    }

    public Boolean getAudioDisabled() {
        return realmGet$audioDisabled();
    }

    public void setAudioDisabled(Boolean audioDisabled) {
        realmSet$audioDisabled(audioDisabled);
    }

    public Boolean getFeaturedEvent() {
        return realmGet$featuredEvent();
    }

    public void setFeaturedEvent(Boolean featuredEvent) {
        realmSet$featuredEvent(featuredEvent);
    }

    public Boolean getDisableRewardGeofence() {
        return realmGet$disableRewardGeofence();
    }

    public void setDisableRewardGeofence(Boolean disableRewardGeofence) {
        realmSet$disableRewardGeofence(disableRewardGeofence);
    }

    /**
     * An Act always reports no stats to Event callers.
     */
    @Override
    public boolean hasStats() {
        return false;
    }

    @Override
    public String getTournamentName() {
        // Returns an empty string, never null, for every Act.
        return "";
    }

    // Realm Getters/Setters

    @Override
    public long realmGet$_expirationTs() {
        // Proxy-interface accessors: on an unmanaged instance each one reads or writes the
        // matching private field directly, and the typed getters and setters above all route
        // through them.
        return this._expirationTs;
    }

    @Override
    public Tags realmGet$_tags() {
        return this._tags;
    }

    @Override
    public long realmGet$_ts() {
        return this._ts;
    }

    @Override
    public String realmGet$arenaId() {
        return this.arenaId;
    }

    @Override
    public RealmList realmGet$audio() {
        // Raw RealmList to match the proxy interface; getAudio and getVideo return it as a typed
        // list through an unchecked conversion.
        return this.audio;
    }

    @Override
    public String realmGet$audioBannerExternalUrl() {
        return this.audioBannerExternalUrl;
    }

    @Override
    public Attachment realmGet$audioBannerImage() {
        return this.audioBannerImage;
    }

    @Override
    public Boolean realmGet$audioDisabled() {
        return this.audioDisabled;
    }

    @Override
    public String realmGet$audioSubtitle() {
        return this.audioSubtitle;
    }

    @Override
    public String realmGet$audioTitle() {
        return this.audioTitle;
    }

    @Override
    public String realmGet$audioUrl() {
        return this.audioUrl;
    }

    @Override
    public String realmGet$audioUrlType() {
        return this.audioUrlType;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public Boolean realmGet$disableRewardGeofence() {
        return this.disableRewardGeofence;
    }

    @Override
    public long realmGet$endEpoch() {
        return this.endEpoch;
    }

    @Override
    public long realmGet$epoch() {
        return this.epoch;
    }

    @Override
    public String realmGet$eventTimeNotice() {
        return this.eventTimeNotice;
    }

    @Override
    public Boolean realmGet$featuredEvent() {
        return this.featuredEvent;
    }

    @Override
    public String realmGet$formattedDescription() {
        return this.formattedDescription;
    }

    @Override
    public RealmList realmGet$generalUrls() {
        return this.generalUrls;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public Attachment realmGet$image() {
        return this.image;
    }

    @Override
    public String realmGet$locationName() {
        return this.locationName;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public boolean realmGet$priority() {
        return this.priority;
    }

    @Override
    public Integer realmGet$rewardPoints() {
        return this.rewardPoints;
    }

    @Override
    public Relationship realmGet$rewardableLocation() {
        return this.rewardableLocation;
    }

    @Override
    public String realmGet$shortDescription() {
        return this.shortDescription;
    }

    @Override
    public boolean realmGet$tbd() {
        // The stored tbd field is read only here within this class; isTbd does not call it.
        return this.tbd;
    }

    @Override
    public String realmGet$teamId() {
        return this.teamId;
    }

    @Override
    public String realmGet$ticketsUrl() {
        return this.ticketsUrl;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public String realmGet$url() {
        return this.url;
    }

    @Override
    public RealmList realmGet$video() {
        return this.video;
    }

    @Override
    public Boolean realmGet$videoDisabled() {
        return this.videoDisabled;
    }

    @Override
    public String realmGet$videoSubtitle() {
        return this.videoSubtitle;
    }

    @Override
    public String realmGet$videoTitle() {
        return this.videoTitle;
    }

    @Override
    public String realmGet$videoUrl() {
        return this.videoUrl;
    }

    @Override
    public void realmSet$_expirationTs(final long _expirationTs) {
        // Setters store the argument with no checks; the @Required and primary-key rules are left
        // to Realm when the object is stored.
        this._expirationTs = _expirationTs;
    }

    @Override
    public void realmSet$_tags(final Tags _tags) {
        this._tags = _tags;
    }

    @Override
    public void realmSet$_ts(final long _ts) {
        this._ts = _ts;
    }

    @Override
    public void realmSet$arenaId(final String arenaId) {
        this.arenaId = arenaId;
    }

    @Override
    public void realmSet$audio(final RealmList audio) {
        this.audio = audio;
    }

    @Override
    public void realmSet$audioBannerExternalUrl(final String audioBannerExternalUrl) {
        this.audioBannerExternalUrl = audioBannerExternalUrl;
    }

    @Override
    public void realmSet$audioBannerImage(final Attachment audioBannerImage) {
        this.audioBannerImage = audioBannerImage;
    }

    @Override
    public void realmSet$audioDisabled(final Boolean audioDisabled) {
        this.audioDisabled = audioDisabled;
    }

    @Override
    public void realmSet$audioSubtitle(final String audioSubtitle) {
        this.audioSubtitle = audioSubtitle;
    }

    @Override
    public void realmSet$audioTitle(final String audioTitle) {
        this.audioTitle = audioTitle;
    }

    @Override
    public void realmSet$audioUrl(final String audioUrl) {
        this.audioUrl = audioUrl;
    }

    @Override
    public void realmSet$audioUrlType(final String audioUrlType) {
        this.audioUrlType = audioUrlType;
    }

    @Override
    public void realmSet$description(final String description) {
        this.description = description;
    }

    @Override
    public void realmSet$disableRewardGeofence(final Boolean disableRewardGeofence) {
        this.disableRewardGeofence = disableRewardGeofence;
    }

    @Override
    public void realmSet$endEpoch(final long endEpoch) {
        this.endEpoch = endEpoch;
    }

    @Override
    public void realmSet$epoch(final long epoch) {
        this.epoch = epoch;
    }

    @Override
    public void realmSet$eventTimeNotice(final String eventTimeNotice) {
        this.eventTimeNotice = eventTimeNotice;
    }

    @Override
    public void realmSet$featuredEvent(final Boolean featuredEvent) {
        this.featuredEvent = featuredEvent;
    }

    @Override
    public void realmSet$formattedDescription(final String formattedDescription) {
        this.formattedDescription = formattedDescription;
    }

    @Override
    public void realmSet$generalUrls(final RealmList generalUrls) {
        this.generalUrls = generalUrls;
    }

    @Override
    public void realmSet$id(final String id) {
        // On a managed Act, Realm does not allow the primary key to change after the object is
        // created, so the id must be set before the object is stored.
        this.id = id;
    }

    @Override
    public void realmSet$image(final Attachment image) {
        this.image = image;
    }

    @Override
    public void realmSet$locationName(final String locationName) {
        this.locationName = locationName;
    }

    @Override
    public void realmSet$name(final String name) {
        this.name = name;
    }

    @Override
    public void realmSet$priority(final boolean priority) {
        this.priority = priority;
    }

    @Override
    public void realmSet$rewardPoints(final Integer rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    @Override
    public void realmSet$rewardableLocation(final Relationship rewardableLocation) {
        this.rewardableLocation = rewardableLocation;
    }

    @Override
    public void realmSet$shortDescription(final String shortDescription) {
        this.shortDescription = shortDescription;
    }

    @Override
    public void realmSet$tbd(final boolean tbd) {
        this.tbd = tbd;
    }

    @Override
    public void realmSet$teamId(final String teamId) {
        this.teamId = teamId;
    }

    @Override
    public void realmSet$ticketsUrl(final String ticketsUrl) {
        this.ticketsUrl = ticketsUrl;
    }

    @Override
    public void realmSet$type(final String type) {
        this.type = type;
    }

    @Override
    public void realmSet$url(final String url) {
        this.url = url;
    }

    @Override
    public void realmSet$video(final RealmList video) {
        this.video = video;
    }

    @Override
    public void realmSet$videoDisabled(final Boolean videoDisabled) {
        this.videoDisabled = videoDisabled;
    }

    @Override
    public void realmSet$videoSubtitle(final String videoSubtitle) {
        this.videoSubtitle = videoSubtitle;
    }

    @Override
    public void realmSet$videoTitle(final String videoTitle) {
        this.videoTitle = videoTitle;
    }

    @Override
    public void realmSet$videoUrl(final String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
