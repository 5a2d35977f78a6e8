/*
 * Describes a stored item with a required id and type, two long timestamps, several text fields
 * and a nullable Double cost. It also links to an Attachment image, a Tags record and a
 * Relationship. As in the other models, each getter and setter passes through the
 * realmGet$/realmSet$ pair, so it works on both unmanaged objects and Realm proxies. The copy
 * constructor builds an unmanaged copy: plain values are copied, and image, tags and
 * deepLinkResource go through ModelUtil.detach. getDetached wraps that constructor.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.rewards.fragments.Relationship;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.com_ixmerex_fan_model_realm_InventoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class Inventory extends RealmObject implements Detachable<Inventory>, Model,
        com_ixmerex_fan_model_realm_InventoryRealmProxyInterface {
    /**
     * As primary key, the id must be non-null and unique among stored Inventory rows.
     */
    @Required
    @PrimaryKey
    private String id;
    /**
     * Plain longs, so an unset timestamp reads as 0, not null. The Model interface exposes both
     * timestamps.
     */
    private long _ts;
    private long _expirationTs;
    private String name;

    private String description;
    private String externalId;
    /**
     * Boxed, so a missing cost stays null, and unboxing it without a check throws
     * NullPointerException.
     */
    private Double cost;
    private String category;
    private String url;
    /**
     * The image and _tags fields are links to other Realm objects and may be null.
     */
    private Attachment image;
    private Tags _tags;

    @Required
    private String type;

    /**
     * Relationship comes from the rewards package and is stored as a linked object, like the image
     * and tags.
     */
    private Relationship deepLinkResource;

    @Ignore
    private final Inventory detached;

    public Inventory() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.detached = null;
    }

    /**
     * The source must be non-null. Every field is read through the source's getters, so a managed
     * source is read from its row.
     */
    public Inventory(Inventory detached) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.detached = null;

        set_ts(detached.get_ts());
        set_expirationTs(detached.get_expirationTs());
        setId(detached.getId());
        setType(detached.getType());
        setName(detached.getName());
        setDescription(detached.getDescription());
        // Image and tags go through ModelUtil.detach before they are set, like deepLinkResource
        // below.
        setImage(ModelUtil.detach(detached.getImage()));
        set_tags(ModelUtil.detach(detached.get_tags()));
        setExternalId(detached.getExternalId());
        setCost(detached.getCost());
        setCategory(detached.getCategory());
        setUrl(detached.getUrl());
        // The copy is given a detached Relationship, so it does not share the source's instance.
        setDeepLinkResource(ModelUtil.detach(detached.getDeepLinkResource()));
    }

    @Override
    public Inventory getDetached() {
        // Returns a fresh copy on every call.
        return new Inventory(this);
    }

    public long get_ts() {
        return realmGet$_ts();
    }

    public void set_ts(long _ts) {
        realmSet$_ts(_ts);
    }

    public long get_expirationTs() {
        return realmGet$_expirationTs();
    }

    public void set_expirationTs(long _expirationTs) {
        realmSet$_expirationTs(_expirationTs);
    }

    /**
     * This satisfies Model.getId. The other Model getters, for name, type, description, image and
     * both timestamps, are also backed by fields here.
     */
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

    public String getExternalId() {
        return realmGet$externalId();
    }

    public void setExternalId(String externalId) {
        realmSet$externalId(externalId);
    }

    /**
     * Returns null when no cost is set.
     */
    public Double getCost() {
        return realmGet$cost();
    }

    public void setCost(Double cost) {
        realmSet$cost(cost);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public Relationship getDeepLinkResource() {
        return realmGet$deepLinkResource();
    }

    public void setDeepLinkResource(Relationship deepLinkResource) {
        realmSet$deepLinkResource(deepLinkResource);
    }

    /**
     * An unmanaged instance reads the field here, and a Realm proxy overrides each realmGet$
     * method to read its stored row instead.
     */
    @Override
    public long realmGet$_expirationTs() {
        return _expirationTs;
    }

    @Override
    public Tags realmGet$_tags() {
        return _tags;
    }

    @Override
    public long realmGet$_ts() {
        return _ts;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public Double realmGet$cost() {
        return cost;
    }

    @Override
    public Relationship realmGet$deepLinkResource() {
        return deepLinkResource;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$externalId() {
        return externalId;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Attachment realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    /**
     * Writes follow the same split. On a managed object, the proxy's setter needs an open write
     * transaction.
     */
    @Override
    public void realmSet$_expirationTs(long _expirationTs) {
        this._expirationTs = _expirationTs;
    }

    @Override
    public void realmSet$_tags(Tags _tags) {
        this._tags = _tags;
    }

    @Override
    public void realmSet$_ts(long _ts) {
        this._ts = _ts;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$cost(Double cost) {
        this.cost = cost;
    }

    @Override
    public void realmSet$deepLinkResource(Relationship deepLinkResource) {
        this.deepLinkResource = deepLinkResource;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$externalId(String externalId) {
        this.externalId = externalId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(Attachment image) {
        this.image = image;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
