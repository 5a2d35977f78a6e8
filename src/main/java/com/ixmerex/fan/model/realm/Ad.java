/*
 * Stores one ad record as a Realm object, with school and id strings, timestamps, an attachment
 * image, a link and an analytics key. Each public getter and setter delegates to a
 * realmGet$/realmSet$ accessor from the generated proxy interface, and those accessors read and
 * write the private fields. getDetached returns an unmanaged copy built by the copy constructor,
 * which detaches the image through ModelUtil.detach and copies every other field as is.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_ixmerex_fan_model_realm_AdRealmProxyInterface;

public class Ad extends RealmObject implements com_ixmerex_fan_model_realm_AdRealmProxyInterface, Detachable<Ad> {
    @Ignore
    private final Ad detached = null;

    @Required
    private String schoolId;

    private String type;

    private String unit;

    /**
     * Primary key, so Realm keeps at most one stored Ad per id; a null id cannot be saved.
     */
    @PrimaryKey
    @Required
    private String id;

    private long _expirationTs;

    private long _ts;

    private Attachment image;

    private String url;

    private String analyticsKey;

    public Ad(){}

    /**
     * Copies all nine persisted fields from the given Ad. Despite its name, the parameter is the
     * source, and the object under construction is the unmanaged copy; only the image goes through
     * ModelUtil.detach.
     */
    public Ad(Ad detached) {
        setSchoolId(detached.getSchoolId());
        setType(detached.getType());
        setUnit(detached.getUnit());
        setId(detached.getId());
        set_expirationTs(detached.get_expirationTs());
        setImage(ModelUtil.detach(detached.getImage()));
        setUrl(detached.getUrl());
        setAnalyticsKey(detached.getAnalyticsKey());
        set_ts(detached.get_ts());
    }

    public String getSchoolId() {
        return realmGet$schoolId();
    }

    public void setSchoolId(String schoolId) {
        realmSet$schoolId(schoolId);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getUnit() {
        return realmGet$unit();
    }

    public void setUnit(String unit) {
        realmSet$unit(unit);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public long get_expirationTs() {
        return realmGet$_expirationTs();
    }

    public void set_expirationTs(long _expirationTs) {
        realmSet$_expirationTs(_expirationTs);
    }

    public Attachment getImage() {
        return realmGet$image();
    }

    public void setImage(Attachment image) {
        realmSet$image(image);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getAnalyticsKey() {
        return realmGet$analyticsKey();
    }

    public void setAnalyticsKey(String analyticsKey) {
        realmSet$analyticsKey(analyticsKey);
    }

    @Override
    public Ad getDetached() {
        // Returns a new unmanaged Ad on each call; setting fields on the copy does not change this
        // object.
        return new Ad(this);
    }

    public long get_ts() {
        return realmGet$_ts();
    }

    public void set_ts(long _ts) {
        realmSet$_ts(_ts);
    }

    // Realm Getters/Setters

    @Override
    public long realmGet$_expirationTs() {
        // On an unmanaged instance, each of these accessors reads or writes its private field
        // directly; the public getters and setters above all route through them.
        return this._expirationTs;
    }

    @Override
    public long realmGet$_ts() {
        return this._ts;
    }

    @Override
    public String realmGet$analyticsKey() {
        return this.analyticsKey;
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
    public String realmGet$schoolId() {
        return this.schoolId;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public String realmGet$unit() {
        return this.unit;
    }

    @Override
    public String realmGet$url() {
        return this.url;
    }

    @Override
    public void realmSet$_expirationTs(final long _expirationTs) {
        this._expirationTs = _expirationTs;
    }

    @Override
    public void realmSet$_ts(final long _ts) {
        this._ts = _ts;
    }

    @Override
    public void realmSet$analyticsKey(final String analyticsKey) {
        this.analyticsKey = analyticsKey;
    }

    @Override
    public void realmSet$id(final String id) {
        // On a managed Ad, Realm does not allow the primary key to change after creation, so set
        // the id before the object is stored.
        this.id = id;
    }

    @Override
    public void realmSet$image(final Attachment image) {
        this.image = image;
    }

    @Override
    public void realmSet$schoolId(final String schoolId) {
        this.schoolId = schoolId;
    }

    @Override
    public void realmSet$type(final String type) {
        this.type = type;
    }

    @Override
    public void realmSet$unit(final String unit) {
        this.unit = unit;
    }

    @Override
    public void realmSet$url(final String url) {
        this.url = url;
    }
}
