/*
 * Realm-persisted record of a location: identity and type fields, a postal address, coordinates,
 * images, id lists of sections and inventory, and optional reward, link and geofence settings.
 * Every public getter and setter goes through a matching realmGet$/realmSet$ method. On an
 * unmanaged instance those methods just read and write the fields below, while a Realm proxy
 * subclass overrides them to read and write the database. getDetached uses the copy constructor to
 * turn a Place, managed or not, into a plain in-memory one, routing nested objects through
 * ModelUtil.detach. getLocation packs the two coordinates into a map LatLng.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.rewards.fragments.Relationship;
import com.google.android.gms.maps.model.LatLng;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.com_ixmerex_fan_model_realm_PlaceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class Place extends RealmObject implements
        CardModel,
        Detachable<Place>,
        com_ixmerex_fan_model_realm_PlaceRealmProxyInterface {

    /**
     * Its value is the name of the type field, not display text.
     */
    public static final String DISPLAY_ORDER = "type";

    @PrimaryKey
    @Required
    private String id;
    private String name;
    private String description;

    @Required
    private String type;
    @Index
    @Required
    private String subType;

    private String arenaId;

    private String address;
    private String city;
    private String state;
    private String zip;
    private String url;
    /**
     * Primitive coordinates default to 0.0 when never set, so an unset location reads as (0, 0)
     * rather than null.
     */
    private double latitude;
    private double longitude;

    private Tags _tags;

    private long _ts;
    private long _expirationTs;

    private Attachment logo;
    private Attachment image;
    private Attachment cardImage;

    /**
     * Both lists hold IdReference objects rather than direct links; the copy constructor rebuilds
     * each one element by element.
     */
    private RealmList<IdReference> sections;
    private RealmList<IdReference> inventoryIds;

    /**
     * Boxed types so that null can mean the value is absent; callers that unbox these must handle
     * null first.
     */
    private Integer rewardPoints;
    private Relationship rewardableLocation;

    private Boolean springboardToUrl;
    private Boolean showDirections;
    private Float geofenceRadius;

    @Ignore
    private final Place detached;

    /**
     * No-argument constructor. When this object is a Realm proxy, its object context is injected
     * before anything else so the proxy's accessors work; on a plain Place the instanceof check is
     * false and nothing happens.
     */
    public Place() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;
    }

    /**
     * Builds an unmanaged copy of place, reading it through its getters so a managed source is
     * read from the database. place must be non-null, and so must its inventoryIds and sections,
     * since the loops iterate them directly. Image, tags, logo, card image and list items pass
     * through ModelUtil.detach.
     */
    public Place(Place place) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;
        set_ts(place.get_ts());
        set_expirationTs(place.get_expirationTs());
        setId(place.getId());
        setType(place.getType());
        setName(place.getName());
        setDescription(place.getDescription());
        setImage(ModelUtil.detach(place.getImage()));
        set_tags(ModelUtil.detach(place.get_tags()));
        setSubType(place.getSubType());
        setArenaId(place.getArenaId());
        setLatitude(place.getLatitude());
        setLongitude(place.getLongitude());
        setAddress(place.getAddress());
        setCity(place.getCity());
        setState(place.getState());
        setZip(place.getZip());
        setLogo(ModelUtil.detach(place.getLogo()));
        setCardImage(ModelUtil.detach(place.getCardImage()));

        // A fresh list is set first and filled afterwards, so the copy never shares a RealmList
        // with place; getInventoryIds() here returns the list just set.
        setInventoryIds(new RealmList<IdReference>());
        for (IdReference inventory : place.getInventoryIds()) {
            getInventoryIds().add(ModelUtil.detach(inventory));
        }
        setSections(new RealmList<IdReference>());
        for (IdReference section : place.getSections()) {
            getSections().add(ModelUtil.detach(section));
        }

        setRewardPoints(place.getRewardPoints());
        // Passed through ModelUtil.detach, so the copy holds its own unmanaged Relationship.
        setRewardableLocation(ModelUtil.detach(place.getRewardableLocation()));
        setGeofenceRadius(place.getGeofenceRadius());

        setUrl(place.getUrl());
        setSpringboardToUrl(place.getSpringboardToUrl());
        setShowDirections(place.getShowDirections());
    }

    /**
     * Like every accessor pair below, this forwards to realmGet$/realmSet$ instead of touching the
     * field, so a managed proxy can redirect the call to the database.
     */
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

    public void set_tags(Tags tags) {
        realmSet$_tags(tags);
    }

    public String getSubType() {
        return realmGet$subType();
    }

    public void setSubType(String subType) {
        realmSet$subType(subType);
    }

    public String getArenaId() {
        return realmGet$arenaId();
    }

    public void setArenaId(String arenaId) {
        realmSet$arenaId(arenaId);
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public String getZip() {
        return realmGet$zip();
    }

    public void setZip(String zip) {
        realmSet$zip(zip);
    }

    public RealmList<IdReference> getInventoryIds() {
        return realmGet$inventoryIds();
    }

    public void setInventoryIds(RealmList<IdReference> inventoryIds) {
        realmSet$inventoryIds(inventoryIds);
    }

    public Attachment getLogo() {
        return realmGet$logo();
    }

    public void setLogo(Attachment logo) {
        realmSet$logo(logo);
    }

    public RealmList<IdReference> getSections() {
        return realmGet$sections();
    }

    public void setSections(RealmList<IdReference> sections) {
        realmSet$sections(sections);
    }

    @Override
    public Attachment getCardImage() {
        return realmGet$cardImage();
    }

    public void setCardImage(Attachment cardImage) {
        realmSet$cardImage(cardImage);
    }

    /**
     * Returns a new unmanaged Place on every call via the copy constructor; it works for both
     * managed and unmanaged instances, and setting fields on the result doesn't change this
     * object.
     */
    @Override
    public Place getDetached() {
        return new Place(this);
    }

    /**
     * Reads the coordinates through realmGet$ so managed values are used. LatLng clamps latitude
     * into [-90, 90] and wraps longitude into [-180, 180), so stored latitude 95 and longitude 190
     * come back as 90 and -170; unset coordinates give (0, 0).
     */
    public LatLng getLocation() {
        return new LatLng(realmGet$latitude(), realmGet$longitude());
    }

    public Integer getRewardPoints() {
        return realmGet$rewardPoints();
    }

    public void setRewardPoints(Integer rewardPoints) {
        realmSet$rewardPoints(rewardPoints);
    }

    public Relationship getRewardableLocation() {
        return realmGet$rewardableLocation();
    }

    public void setRewardableLocation(Relationship rewardableLocation) {
        realmSet$rewardableLocation(rewardableLocation);
    }

    public Float getGeofenceRadius() {
        return realmGet$geofenceRadius();
    }

    public void setGeofenceRadius(Float geofenceRadius) {
        realmSet$geofenceRadius(geofenceRadius);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public Boolean getSpringboardToUrl() {
        return realmGet$springboardToUrl();
    }

    public void setSpringboardToUrl(Boolean springboardToUrl) {
        realmSet$springboardToUrl(springboardToUrl);
    }

    public Boolean getShowDirections() {
        return realmGet$showDirections();
    }

    public void setShowDirections(Boolean showDirections) {
        realmSet$showDirections(showDirections);
    }

    /**
     * On an unmanaged Place the realmGet$/realmSet$ methods below are plain field reads and
     * writes; a Realm proxy overrides them, so logic added here would be skipped for managed
     * objects.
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
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$arenaId() {
        return arenaId;
    }

    @Override
    public Attachment realmGet$cardImage() {
        return cardImage;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public Float realmGet$geofenceRadius() {
        return geofenceRadius;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Attachment realmGet$image() {
        return image;
    }

    /**
     * Returns a raw RealmList; getInventoryIds narrows it to RealmList<IdReference> through its
     * return type with an unchecked conversion, and the same holds for sections.
     */
    @Override
    public RealmList realmGet$inventoryIds() {
        return inventoryIds;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public Attachment realmGet$logo() {
        return logo;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Integer realmGet$rewardPoints() {
        return rewardPoints;
    }

    @Override
    public Relationship realmGet$rewardableLocation() {
        return rewardableLocation;
    }

    @Override
    public RealmList realmGet$sections() {
        return sections;
    }

    @Override
    public Boolean realmGet$showDirections() {
        return showDirections;
    }

    @Override
    public Boolean realmGet$springboardToUrl() {
        return springboardToUrl;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$subType() {
        return subType;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }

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
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$arenaId(String arenaId) {
        this.arenaId = arenaId;
    }

    @Override
    public void realmSet$cardImage(Attachment cardImage) {
        this.cardImage = cardImage;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$geofenceRadius(Float geofenceRadius) {
        this.geofenceRadius = geofenceRadius;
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
    public void realmSet$inventoryIds(RealmList inventoryIds) {
        this.inventoryIds = inventoryIds;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$logo(Attachment logo) {
        this.logo = logo;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$rewardPoints(Integer rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    @Override
    public void realmSet$rewardableLocation(Relationship rewardableLocation) {
        this.rewardableLocation = rewardableLocation;
    }

    @Override
    public void realmSet$sections(RealmList sections) {
        this.sections = sections;
    }

    @Override
    public void realmSet$showDirections(Boolean showDirections) {
        this.showDirections = showDirections;
    }

    @Override
    public void realmSet$springboardToUrl(Boolean springboardToUrl) {
        this.springboardToUrl = springboardToUrl;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$subType(String subType) {
        this.subType = subType;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$zip(String zip) {
        this.zip = zip;
    }
}
