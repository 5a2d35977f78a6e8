/*
 * Realm model for one audio item: banner link and image, URL and its type, sponsor logo, title,
 * subtitle, optional start and end offsets, and source type. Every public accessor delegates to a
 * realmGet$/realmSet$ method, which on a plain instance touches the field directly. getDetached
 * builds a copy through the copy constructor. That constructor routes the two Attachment fields
 * through ModelUtil.detach and copies strings and Integers as they are. getSlicePromoIcon exposes
 * the sponsor logo under a second name.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_ixmerex_fan_model_realm_AudioRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Audio extends RealmObject implements Detachable<Audio>, com_ixmerex_fan_model_realm_AudioRealmProxyInterface {
    private String bannerExternalUrl;

    /**
     * Reference to another Realm object rather than a value. The copy constructor passes it
     * through ModelUtil.detach instead of assigning it directly.
     */
    private Attachment bannerImage;

    private String urlType;

    private String url;

    private Attachment sponsorLogoIcon;

    private String title;

    private String subtitle;

    /**
     * Boxed Integer, so the offset can be absent: the no-arg constructor leaves it null and the
     * getter then returns null.
     */
    private Integer startTimeOffsetSeconds;

    private Integer endTimeOffsetSeconds;

    private String sourceType;

    /**
     * Not stored by Realm; both constructors always leave it null.
     */
    @Ignore
    private final Audio detached;

    public Audio() {
        // The proxy context is injected first, so any later accessor call on a proxy instance has
        // it available.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;
    }

    /**
     * Copies field by field through the source's getters. Only bannerImage and sponsorLogoIcon are
     * passed through ModelUtil.detach; every other value is assigned as returned.
     */
    public Audio(Audio audio) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;
        setBannerExternalUrl(audio.getBannerExternalUrl());
        // Passed through ModelUtil.detach rather than set straight from the getter, unlike the
        // scalar fields.
        setBannerImage(ModelUtil.detach(audio.getBannerImage()));
        setUrlType(audio.getUrlType());
        setUrl(audio.getUrl());
        setSponsorLogoIcon(ModelUtil.detach(audio.getSponsorLogoIcon()));
        setTitle(audio.getTitle());
        setSubtitle(audio.getSubtitle());
        // Null offsets stay null in the copy, because the Integer is passed through without
        // unboxing.
        setStartTimeOffsetSeconds(audio.getStartTimeOffsetSeconds());
        setEndTimeOffsetSeconds(audio.getEndTimeOffsetSeconds());
        setSourceType(audio.getSourceType());
    }

    public String getBannerExternalUrl() {
        return realmGet$bannerExternalUrl();
    }

    public void setBannerExternalUrl(String bannerExternalUrl) {
        realmSet$bannerExternalUrl(bannerExternalUrl);
    }

    public Attachment getBannerImage() {
        return realmGet$bannerImage();
    }

    public void setBannerImage(Attachment bannerImage) {
        realmSet$bannerImage(bannerImage);
    }

    public String getUrlType() {
        return realmGet$urlType();
    }

    public void setUrlType(String urlType) {
        realmSet$urlType(urlType);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public Attachment getSponsorLogoIcon() {
        return realmGet$sponsorLogoIcon();
    }

    public void setSponsorLogoIcon(Attachment sponsorLogoIcon) {
        realmSet$sponsorLogoIcon(sponsorLogoIcon);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    /**
     * Returns a new Audio on every call, built by the copy constructor.
     */
    @Override
    public Audio getDetached() {
        return new Audio(this);
    }

    public Integer getStartTimeOffsetSeconds() {
        return realmGet$startTimeOffsetSeconds();
    }

    public void setStartTimeOffsetSeconds(Integer startTimeOffsetSeconds) {
        realmSet$startTimeOffsetSeconds(startTimeOffsetSeconds);
    }

    public Integer getEndTimeOffsetSeconds() {
        return realmGet$endTimeOffsetSeconds();
    }

    public void setEndTimeOffsetSeconds(Integer endTimeOffsetSeconds) {
        realmSet$endTimeOffsetSeconds(endTimeOffsetSeconds);
    }

    /**
     * Both branches yield the sponsor logo icon. A missing logo returns null, and any other value
     * returns that same Attachment.
     */
    public Attachment getSlicePromoIcon() {
        Attachment promoIcon = getSponsorLogoIcon();
        if (promoIcon == null) {
            return null;
        }

        return promoIcon;
    }

    public String getSourceType() {
        return realmGet$sourceType();
    }

    public void setSourceType(String sourceType) {
        realmSet$sourceType(sourceType);
    }

    /**
     * Accessor layer behind the public methods; a plain instance reads or writes its field here.
     */
    @Override
    public String realmGet$bannerExternalUrl() {
        return bannerExternalUrl;
    }

    @Override
    public Attachment realmGet$bannerImage() {
        return bannerImage;
    }

    @Override
    public Integer realmGet$endTimeOffsetSeconds() {
        return endTimeOffsetSeconds;
    }

    @Override
    public String realmGet$sourceType() {
        return sourceType;
    }

    @Override
    public Attachment realmGet$sponsorLogoIcon() {
        return sponsorLogoIcon;
    }

    @Override
    public Integer realmGet$startTimeOffsetSeconds() {
        return startTimeOffsetSeconds;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public String realmGet$urlType() {
        return urlType;
    }

    @Override
    public void realmSet$bannerExternalUrl(String bannerExternalUrl) {
        this.bannerExternalUrl = bannerExternalUrl;
    }

    @Override
    public void realmSet$bannerImage(Attachment bannerImage) {
        this.bannerImage = bannerImage;
    }

    @Override
    public void realmSet$endTimeOffsetSeconds(Integer endTimeOffsetSeconds) {
        this.endTimeOffsetSeconds = endTimeOffsetSeconds;
    }

    @Override
    public void realmSet$sourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public void realmSet$sponsorLogoIcon(Attachment sponsorLogoIcon) {
        this.sponsorLogoIcon = sponsorLogoIcon;
    }

    @Override
    public void realmSet$startTimeOffsetSeconds(Integer startTimeOffsetSeconds) {
        this.startTimeOffsetSeconds = startTimeOffsetSeconds;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$urlType(String urlType) {
        this.urlType = urlType;
    }
}
