/*
 * Realm record describing a video entry: its url, title, subtitle, a source type string, a sponsor
 * link and two sponsor Attachment images. Getters and setters go through realmGet$/realmSet$
 * accessors so managed proxy instances reach stored data. getDetached copies everything into a
 * plain Video, sending both Attachments through ModelUtil.detach. getSlicePromoIcon and
 * getDetailPromoImage choose which sponsor image to show, each with its own fallback rule.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_ixmerex_fan_model_realm_VideoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Model object for a Video
 */

@SuppressWarnings("unused")
public class Video extends RealmObject implements Detachable<Video>, com_ixmerex_fan_model_realm_VideoRealmProxyInterface {

    /**
     * Public source type strings; nothing in this class compares sourceType against them.
     */
    @SuppressWarnings("WeakerAccess")
    public static final String YOUTUBE = "YOUTUBE";

    @SuppressWarnings("WeakerAccess")
    public static final String BROWSER = "BROWSER";

    @SuppressWarnings({"unused", "WeakerAccess"})
    public static final String LABEL_ONLY = "LABEL_ONLY";

    /**
     * Plain field values back a Video that is not managed; a managed proxy reads and writes its
     * stored row instead.
     */
    private String url;

    private Attachment sponsorLogoIcon;

    private Attachment sponsorImage;

    private String title;

    private String subtitle;

    private String sourceType;

    private String sponsorExternalUrl;

    @Ignore
    private final Video detached;

    /**
     * Only a managed proxy instance needs its Realm context injected; a plain new Video skips the
     * branch.
     */
    public Video() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;
    }

    public Video(final Video video) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;

        // Strings are copied by reference, which is harmless since they are immutable; the two
        // Attachment references are instead passed through ModelUtil.detach before being stored on
        // the copy.
        setUrl(video.getUrl());
        setSponsorLogoIcon(ModelUtil.detach(video.getSponsorLogoIcon()));
        setSponsorImage(ModelUtil.detach(video.getSponsorImage()));
        setTitle(video.getTitle());
        setSubtitle(video.getSubtitle());
        setSourceType(video.getSourceType());
        setSponsorExternalUrl(video.getSponsorExternalUrl());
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

    public Attachment getSponsorImage() {
        return realmGet$sponsorImage();
    }

    public void setSponsorImage(Attachment sponsorImage) {
        realmSet$sponsorImage(sponsorImage);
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
     * Always returns a new plain Video built by the copy constructor, so edits to the result do
     * not reach this object's fields.
     */
    @Override
    public Video getDetached() {
        return new Video(this);
    }

    /**
     * Prefers the sponsor logo icon and falls back to the sponsor image: with both set the logo is
     * returned, with only the image set the image is returned, and with neither set the result is
     * null.
     */
    public Attachment getSlicePromoIcon() {
        final Attachment slicePromoIcon = getSponsorLogoIcon();

        if (slicePromoIcon != null) {
            return slicePromoIcon;
        }

        final Attachment promoAsset = getSponsorImage();

        if (promoAsset != null) {
            return promoAsset;
        }

        return null;
    }

    /**
     * Unlike getSlicePromoIcon there is no logo fallback: the result is the sponsor image or null,
     * even when a logo icon exists.
     */
    public Attachment getDetailPromoImage() {
        final Attachment promoAsset = getSponsorImage();

        if (promoAsset != null) {
            return promoAsset;
        }

        return null;
    }

    public String getSourceType() {
        return realmGet$sourceType();
    }

    public void setSourceType(String sourceType) {
        realmSet$sourceType(sourceType);
    }

    public String getSponsorExternalUrl() {
        return realmGet$sponsorExternalUrl();
    }

    public void setSponsorExternalUrl(String sponsorUrl) {
        realmSet$sponsorExternalUrl(sponsorUrl);
    }

    /**
     * Field-backed accessors used by the public getters and setters; a managed proxy overrides
     * them.
     */
    @Override
    public String realmGet$sourceType() {
        return sourceType;
    }

    @Override
    public String realmGet$sponsorExternalUrl() {
        return sponsorExternalUrl;
    }

    @Override
    public Attachment realmGet$sponsorImage() {
        return sponsorImage;
    }

    @Override
    public Attachment realmGet$sponsorLogoIcon() {
        return sponsorLogoIcon;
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
    public void realmSet$sourceType(String value) {
        this.sourceType = value;
    }

    @Override
    public void realmSet$sponsorExternalUrl(String value) {
        this.sponsorExternalUrl = value;
    }

    @Override
    public void realmSet$sponsorImage(Attachment value) {
        this.sponsorImage = value;
    }

    @Override
    public void realmSet$sponsorLogoIcon(Attachment value) {
        this.sponsorLogoIcon = value;
    }

    @Override
    public void realmSet$subtitle(String value) {
        this.subtitle = value;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public void realmSet$url(String value) {
        this.url = value;
    }
}
