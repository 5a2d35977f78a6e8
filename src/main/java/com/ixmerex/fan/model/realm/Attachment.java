/*
 * Holds one media attachment record (id, content type, media, URL, etag and timestamp) that Realm
 * stores and Parceler can serialize. Each public getter and setter goes through a matching
 * realmGet$/realmSet$ accessor. On a plain instance those accessors read and write the fields
 * directly, and a Realm proxy subclass may override them. The no-arg constructor gives every new
 * object a distinct random id and non-null required strings. getDetached copies every field into a
 * new instance through the copy constructor.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.com_ixmerex_fan_model_realm_AttachmentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class Attachment extends RealmObject implements Detachable<Attachment>,
        com_ixmerex_fan_model_realm_AttachmentRealmProxyInterface {
    /**
     * Primary key. Because it is also required, it must be non-null before Realm stores the
     * object.
     */
    @PrimaryKey
    @Required
    private String id;

    private String _etag;

    /**
     * Required, so the constructor seeds it with an empty string rather than leaving it null.
     */
    @Required
    private String contentType;

    private long _ts;

    private String url;

    @Required
    private String media;

    /**
     * Never stored by Realm, and both constructors always set it to null.
     */
    @Ignore
    private final Attachment detached;

    public Attachment() {
        // Setters below go through the realmSet$ accessors, so a proxy instance gets its object
        // context before any of them run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;
        // A random UUID keeps two freshly built attachments from colliding on the primary key.
        // Attachment$$Parcelable.read builds one this way and then overwrites the id with the
        // parceled value.
        setId(UUID.randomUUID().toString());
        setContentType("");
        setMedia("");
    }

    /**
     * Reads each value through the source's getters, so a proxy source is read through its own
     * accessors. The copy keeps the same id, so it shares the source's primary key.
     */
    public Attachment(Attachment attachment) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;
        setId(attachment.getId());
        set_etag(attachment.get_etag());
        setContentType(attachment.getContentType());
        set_ts(attachment.get_ts());
        setMedia(attachment.getMedia());
        setUrl(attachment.getUrl());
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String get_etag() {
        return realmGet$_etag();
    }

    public void set_etag(String _etag) {
        realmSet$_etag(_etag);
    }

    public String getContentType() {
        return realmGet$contentType();
    }

    public void setContentType(String contentType) {
        realmSet$contentType(contentType);
    }

    public long get_ts() {
        return realmGet$_ts();
    }

    public void set_ts(long _ts) {
        realmSet$_ts(_ts);
    }

    public String getMedia() {
        return realmGet$media();
    }

    public void setMedia(String media) {
        realmSet$media(media);
    }

    /**
     * Each call returns a new object. Two calls give two distinct instances with equal field
     * values.
     */
    @Override
    public Attachment getDetached() {
        return new Attachment(this);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    /**
     * Accessor layer behind the public getters and setters; a plain instance simply reads or
     * writes its field here.
     */
    @Override
    public String realmGet$_etag() {
        return _etag;
    }

    @Override
    public long realmGet$_ts() {
        return _ts;
    }

    @Override
    public String realmGet$contentType() {
        return contentType;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$media() {
        return media;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$_etag(String _etag) {
        this._etag = _etag;
    }

    @Override
    public void realmSet$_ts(long _ts) {
        this._ts = _ts;
    }

    @Override
    public void realmSet$contentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$media(String media) {
        this.media = media;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
