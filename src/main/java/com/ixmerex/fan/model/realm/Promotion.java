/*
 * A promotion or offer: texts, images, the link it opens, whether it can be redeemed, where it
 * holds (an arena, or in the arena only) and when it expires. The home screen orders promotions by
 * the priority that PromotionEngine sets. Description is the formatted description.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.app.model.PromotionType;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.rewards.fragments.Relationship;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

/**
 * Stored by Realm and keyed by id. getDetached returns a plain copy built by the copy constructor,
 * so the copy can be used and changed apart from the stored object.
 */
@RealmClass
public class Promotion extends RealmObject implements CardModel, Detachable<Promotion> {

    /**
     * isInVenueOnly compares audienceType against this value.
     */
    public static final String IN_ARENA_ONLY = "in_arena_only";

    private long _ts;
    private long _expirationTs;
    @PrimaryKey
    @Required
    private String id;
    @Required
    private String type;
    private String name;
    private String unformattedDescription;
    /**
     * getDescription returns this formatted text. unformattedDescription is only stored and copied
     * in this class.
     */
    private String formattedDescription;
    private Attachment image;
    private Tags _tags;
    private String url;
    /**
     * getPromotionType derives the promotion type from this flag together with arenaId.
     */
    private boolean redeemable;
    private int priority;
    private String animation;
    private boolean notification;
    private String _link;
    private String terms;
    private String merchantName;
    private String arenaId;
    private Attachment cardImage;
    private String socialDescription;
    private String videoUrl;
    /**
     * Boxed, so a missing push time stays null, unlike the primitive _ts fields, which default to
     * 0.
     */
    private Long _pushTs;
    private RealmList<Audio> audio;
    private String audienceType;
    private boolean urlsShouldOpenInSystemBrowser;
    private String teamId;
    /**
     * Boxed, so it holds three states: true, false, or null when the server gave no value.
     */
    private Boolean springboardToUrl;
    private Relationship deepLinkResource;

    /**
     * Realm needs a public no-argument constructor to create instances itself.
     */
    public Promotion() {
    }

    /**
     * Copies each field through its getter. Scalars and texts are copied as they are, while the
     * nested Realm objects go through ModelUtil.detach, which takes a detached copy when the
     * object can give one and otherwise keeps the same object.
     */
    public Promotion(Promotion promotion) {
        set_ts(promotion.get_ts());
        set_expirationTs(promotion.get_expirationTs());
        setId(promotion.getId());
        setType(promotion.getType());
        setName(promotion.getName());
        setUnformattedDescription(promotion.getUnformattedDescription());
        setFormattedDescription(promotion.getFormattedDescription());
        // ModelUtil.detach returns null for null, so a promotion without an image copies as one
        // without an image.
        setImage(ModelUtil.detach(promotion.getImage()));
        set_tags(ModelUtil.detach(promotion.get_tags()));
        setUrl(promotion.getUrl());
        setRedeemable(promotion.isRedeemable());
        setPriority(promotion.getPriority());
        setAnimation(promotion.getAnimation());
        setNotification(promotion.isNotification());
        set_link(promotion.get_link());
        setTerms(promotion.getTerms());
        setMerchantName(promotion.getMerchantName());
        setArenaId(promotion.getArenaId());
        setCardImage(ModelUtil.detach(promotion.getCardImage()));
        setSocialDescription(promotion.getSocialDescription());
        setVideoUrl(promotion.getVideoUrl());
        set_pushTs(promotion.get_pushTs());
        // A null audio list stays null in the copy instead of becoming empty. Otherwise a new list
        // is filled with each element detached, in the same order.
        if (promotion.getAudio() != null) {
            setAudio(new RealmList<>());
            for (Audio element : promotion.getAudio()) {
                getAudio().add(ModelUtil.detach(element));
            }
        }
        setAudienceType(promotion.getAudienceType());
        setUrlsShouldOpenInSystemBrowser(promotion.isUrlsShouldOpenInSystemBrowser());
        setTeamId(promotion.getTeamId());
        setSpringboardToUrl(promotion.getSpringboardToUrl());
        // deepLinkResource is detached like the other nested objects, so the copy does not point
        // at the stored deep link when that link can give a detached copy.
        setDeepLinkResource(ModelUtil.detach(promotion.getDeepLinkResource()));
    }

    @Override
    public long get_ts() {
        return _ts;
    }

    public void set_ts(long _ts) {
        this._ts = _ts;
    }

    @Override
    public long get_expirationTs() {
        return _expirationTs;
    }

    public void set_expirationTs(long _expirationTs) {
        this._expirationTs = _expirationTs;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnformattedDescription() {
        return unformattedDescription;
    }

    public void setUnformattedDescription(String unformattedDescription) {
        this.unformattedDescription = unformattedDescription;
    }

    public String getFormattedDescription() {
        return formattedDescription;
    }

    public void setFormattedDescription(String formattedDescription) {
        this.formattedDescription = formattedDescription;
    }

    @Override
    public Attachment getImage() {
        return image;
    }

    public void setImage(Attachment image) {
        this.image = image;
    }

    public Tags get_tags() {
        return _tags;
    }

    public void set_tags(Tags _tags) {
        this._tags = _tags;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isRedeemable() {
        return redeemable;
    }

    public void setRedeemable(boolean redeemable) {
        this.redeemable = redeemable;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getAnimation() {
        return animation;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public String get_link() {
        return _link;
    }

    public void set_link(String _link) {
        this._link = _link;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getArenaId() {
        return arenaId;
    }

    public void setArenaId(String arenaId) {
        this.arenaId = arenaId;
    }

    @Override
    public Attachment getCardImage() {
        return cardImage;
    }

    public void setCardImage(Attachment cardImage) {
        this.cardImage = cardImage;
    }

    public String getSocialDescription() {
        return socialDescription;
    }

    public void setSocialDescription(String socialDescription) {
        this.socialDescription = socialDescription;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Long get_pushTs() {
        return _pushTs;
    }

    public void set_pushTs(Long _pushTs) {
        this._pushTs = _pushTs;
    }

    public RealmList<Audio> getAudio() {
        return audio;
    }

    public void setAudio(RealmList<Audio> audio) {
        this.audio = audio;
    }

    public String getAudienceType() {
        return audienceType;
    }

    public void setAudienceType(String audienceType) {
        this.audienceType = audienceType;
    }

    public boolean isUrlsShouldOpenInSystemBrowser() {
        return urlsShouldOpenInSystemBrowser;
    }

    public void setUrlsShouldOpenInSystemBrowser(boolean urlsShouldOpenInSystemBrowser) {
        this.urlsShouldOpenInSystemBrowser = urlsShouldOpenInSystemBrowser;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public Boolean getSpringboardToUrl() {
        return springboardToUrl;
    }

    public void setSpringboardToUrl(Boolean springboardToUrl) {
        this.springboardToUrl = springboardToUrl;
    }

    public Relationship getDeepLinkResource() {
        return deepLinkResource;
    }

    public void setDeepLinkResource(Relationship deepLinkResource) {
        this.deepLinkResource = deepLinkResource;
    }

    @Override
    public String getDescription() {
        // Cards read the description through CardModel, so they show the formatted text.
        return formattedDescription;
    }

    /** Shown only to fans inside the arena. */
    public boolean isInVenueOnly() {
        // The constant comes first, so a null audienceType gives false rather than throwing.
        return IN_ARENA_ONLY.equals(audienceType);
    }

    public PromotionType getPromotionType() {
        // Computed on each call from redeemable and arenaId, so changing either field changes the
        // type; nothing about the type is stored.
        return PromotionType.getPromoType(redeemable, arenaId);
    }

    @Override
    public Promotion getDetached() {
        // Each call builds a new copy, so changes made to it are not written back to the stored
        // promotion.
        return new Promotion(this);
    }
}
