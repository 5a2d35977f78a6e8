/*
 * Realm model for a guide container: an id, a required type, two image attachments, a title, a
 * subtitle and cache timestamps. getDetached builds a new instance through the copy constructor,
 * which copies the plain fields and passes both attachments through ModelUtil.detach. As a Model
 * it must also answer getDescription and getName, and both always return null.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class ContainerGuide extends RealmObject implements Detachable<ContainerGuide>, Model {

    /**
     * A required primary key: Realm rejects a null id and keeps ids unique.
     */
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

    @Ignore
    private final ContainerGuide detached = null;

    public ContainerGuide(){}

    /**
     * Strings and timestamps are assigned directly; the two attachments are run through
     * ModelUtil.detach rather than set as-is.
     */
    public ContainerGuide(ContainerGuide containerGuide) {
        this.set_ts(containerGuide.get_ts());
        this.set_expirationTs(containerGuide.get_expirationTs());
        this.setId(containerGuide.getId());
        this.setType(containerGuide.getType());
        this.setImage(ModelUtil.detach(containerGuide.getImage()));
        this.setCardImage(ModelUtil.detach(containerGuide.getCardImage()));
        this.setTitle(containerGuide.getTitle());
        this.setSubtitle(containerGuide.getSubtitle());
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

    @Override
    public ContainerGuide getDetached(){
        return new ContainerGuide(this);
    }

    /**
     * The Model contract asks for a description and a name, but this type has no such fields, so
     * both methods return null and callers must allow for it.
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
