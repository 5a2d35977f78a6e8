/*
 * A seating section of an arena: its name, category and number (the list is sorted by both), its
 * place on the map, an image and its search tag.
 */
package com.ixmerex.fan.model.realm;

import com.google.android.gms.maps.model.LatLng;
import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

/**
 * Realm stores each section as one record, and getDetached gives a plain copy built by the copy
 * constructor, which keeps working after the Realm instance that loaded the record has been
 * closed.
 */
@RealmClass
public class Section extends RealmObject implements Model, Detachable<Section> {

    @PrimaryKey
    @Required
    private String id;
    /**
     * Like the id, the type may not be null once the section is stored.
     */
    @Required
    private String type;
    private String name;
    private String description;
    private String arenaId;
    private String category;
    private String number;
    /**
     * Latitude and longitude default to 0, which getLocation reads as "no position"; a section
     * given only one of them still gets a location.
     */
    private double latitude;
    private double longitude;
    private Attachment image;
    private Tags _tags;
    private long _ts;
    private long _expirationTs;

    public Section() {
    }

    /**
     * Plain values are copied as they are, while the nested Attachment and Tags go through
     * ModelUtil.detach instead of being assigned directly.
     */
    public Section(Section section) {
        setId(section.getId());
        setType(section.getType());
        setName(section.getName());
        setDescription(section.getDescription());
        setArenaId(section.getArenaId());
        setCategory(section.getCategory());
        setNumber(section.getNumber());
        setLatitude(section.getLatitude());
        setLongitude(section.getLongitude());
        // The image and the tag are the only parts of a section that are Realm objects of their
        // own.
        setImage(ModelUtil.detach(section.getImage()));
        set_tags(ModelUtil.detach(section.get_tags()));
        set_ts(section.get_ts());
        set_expirationTs(section.get_expirationTs());
    }

    /**
     * The overridden getters (id, type, name, description, image, _ts, _expirationTs) are what
     * callers reach through the Model interface; arena, category, number and coordinates are only
     * on Section.
     */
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

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getArenaId() {
        return arenaId;
    }

    public void setArenaId(String arenaId) {
        this.arenaId = arenaId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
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

    /** Where the section lies on the map, or null when it has no coordinates. */
    public LatLng getLocation() {
        // Both must be exactly 0; for example (0.0, 0.0) returns null, while (40.1, 0.0) gives a
        // LatLng at 40.1, 0.0, so a section placed exactly at the origin is also shown as
        // unlocated.
        if (latitude == 0 && longitude == 0) {
            return null;
        }
        return new LatLng(latitude, longitude);
    }

    /**
     * Every call builds a new copy, so changes to it never reach the stored record.
     */
    @Override
    public Section getDetached() {
        return new Section(this);
    }
}
