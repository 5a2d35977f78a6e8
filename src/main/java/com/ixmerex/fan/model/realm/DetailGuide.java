/*
 * Realm model for a detail guide: an id, a required type, two image attachments, a title, a
 * subtitle, a formatted description, a URL, a springboard flag and a deep-link relationship, plus
 * cache timestamps. getDetached builds a copy with the copy constructor. In that copy the
 * attachments and the deep-link relationship pass through ModelUtil.detach, while all plain values
 * are assigned directly. As a Model it reports no description or name, so both of those methods
 * return null.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.rewards.fragments.Relationship;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class DetailGuide extends RealmObject implements Detachable<DetailGuide>, Model {

    @PrimaryKey
    @Required
    private String id;
    private long _ts;
    private long _expirationTs;
    @Required
    private String type;
    private Attachment image;
    private Attachment cardImage;
    private String title;
    private String subtitle;
    private String formattedDescription;
    private String url;
    /**
     * A boxed Boolean with three states: true, false, or null when unset. Unboxing a null value
     * throws.
     */
    private Boolean springboardToUrl;
    private Relationship deepLinkResource;

    @Ignore
    private final DetailGuide detached = null;

    public DetailGuide(){}

    /**
     * Copies all fields. deepLinkResource passes through ModelUtil.detach, like the two
     * attachments, so the copy does not share the managed Relationship.
     */
    public DetailGuide(DetailGuide detailGuide) {
        this.set_ts(detailGuide.get_ts());
        this.set_expirationTs(detailGuide.get_expirationTs());
        this.setId(detailGuide.getId());
        this.setType(detailGuide.getType());
        this.setImage(ModelUtil.detach(detailGuide.getImage()));
        this.setCardImage(ModelUtil.detach(detailGuide.getCardImage()));
        this.setTitle(detailGuide.getTitle());
        this.setSubtitle(detailGuide.getSubtitle());
        this.setUrl(detailGuide.getUrl());
        this.setFormattedDescription(detailGuide.getFormattedDescription());
        this.setSpringboardToUrl(detailGuide.getSpringboardToUrl());
        this.setDeepLinkResource(ModelUtil.detach(detailGuide.getDeepLinkResource()));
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

    @Override
    public Attachment getImage() {
        return image;
    }

    public void setImage(Attachment image) {
        this.image = image;
    }

    public Attachment getCardImage() {
        return cardImage;
    }

    public void setCardImage(Attachment cardImage) {
        this.cardImage = cardImage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getFormattedDescription() {
        return formattedDescription;
    }

    public void setFormattedDescription(String formattedDescription) {
        this.formattedDescription = formattedDescription;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
    public DetailGuide getDetached(){
        return new DetailGuide(this);
    }

    /**
     * Both methods return null. This type keeps its text in title and formattedDescription, and
     * the Model methods do not map to either field.
     */
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }
}
