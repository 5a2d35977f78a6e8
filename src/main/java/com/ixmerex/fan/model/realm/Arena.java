/*
 * Stores a place as a Realm object keyed by id, with a type, text fields, coordinates, a geofence
 * radius, an address, and several Attachment images plus Tags. It is marked for Parceler, so
 * Arena$$Parcelable can carry it in a Parcel. getDetached returns a copy from the copy
 * constructor. That constructor copies scalar fields as they are and routes each Attachment and
 * the Tags through ModelUtil.detach. Equality and hash code depend on id alone, so separate
 * instances with the same id compare equal.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;
import com.google.android.gms.maps.model.LatLng;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class Arena extends RealmObject implements Detachable<Arena>, Model {

	/**
	 * Holds the text of the name field's identifier, so code can refer to that field by string.
	 */
	public static final String NAME = "name";

	@Ignore
	private final Arena detached = null;

	/**
	 * Both timestamps are primitive longs, so an unset value reads as 0 rather than null.
	 */
	private long _ts;

	private long _expirationTs;

	/**
	 * Realm requires this key to be non-null and unique among stored Arena objects.
	 */
	@PrimaryKey
	@Required
	private String id;

	/**
	 * Realm rejects a null type when the object is stored.
	 */
	@Required
	private String type;

	private String name;

	private String description;

	private Attachment image;

	private Tags _tags;

	/**
	 * Latitude, longitude and the geofence radius are primitives, so an unset value reads as 0.
	 * That is a real coordinate, not an absent one.
	 */
	private double latitude;

	private double longitude;

	private float geofenceRadius;

	private String address;

	private String city;

	private String state;

	private String zip;

	private int icon;

	private String ticketmasterId;

	private Attachment scheduleImage;

	private Attachment teamsImage;

	private Attachment concessionsImage;

	private Attachment shopsImage;

	private Attachment teamsCardImage;

	private Attachment concessionsCardImage;

	private Attachment shopsCardImage;

	/**
	 * Nullable, so it can be unset as well as true or false. Arena$$Parcelable keeps that third
	 * state with its -1 marker.
	 */
	private Boolean rewardable;

	@SuppressWarnings("unused")
	private Boolean disableRewardGeofence;

	public Arena() {

	}

	/**
	 * Calls the source's getters, so a managed source is read through Realm's accessors. Passing
	 * null throws NullPointerException.
	 */
	public Arena(Arena arena) {

		set_ts(arena.get_ts());
		set_expirationTs(arena.get_expirationTs());
		setId(arena.getId());
		setType(arena.getType());
		setName(arena.getName());
		setDescription(arena.getDescription());
		// Each nested object goes through ModelUtil.detach rather than being assigned directly.
		// The strings and numbers around it are copied as values or immutable references.
		setImage(ModelUtil.detach(arena.getImage()));
		set_tags(ModelUtil.detach(arena.get_tags()));
		setLatitude(arena.getLatitude());
		setLongitude(arena.getLongitude());
		setGeofenceRadius(arena.getGeofenceRadius());
		setAddress(arena.getAddress());
		setCity(arena.getCity());
		setState(arena.getState());
		setZip(arena.getZip());
		setIcon(arena.getIcon());
		setScheduleImage(ModelUtil.detach(arena.getScheduleImage()));
		setTeamsImage(ModelUtil.detach(arena.getTeamsImage()));
		setConcessionsImage(ModelUtil.detach(arena.getConcessionsImage()));
		setShopsImage(ModelUtil.detach(arena.getShopsImage()));
		setTeamsCardImage(ModelUtil.detach(arena.getTeamsCardImage()));
		setConcessionsCardImage(ModelUtil.detach(arena.getConcessionsCardImage()));
		setShopsCardImage(ModelUtil.detach(arena.getShopsCardImage()));
		setTicketmasterId(arena.getTicketmasterId());
		setRewardable(arena.getRewardable());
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

	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	/**
	 * Builds a new LatLng on each call from the current latitude and longitude, so it reflects
	 * later setter calls. An unset position gives (0.0, 0.0).
	 */
	public LatLng getLatLng() {
		return new LatLng(getLatitude(), getLongitude());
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

	public float getGeofenceRadius() {
		return geofenceRadius;
	}

	public void setGeofenceRadius(float geofenceRadius) {
		this.geofenceRadius = geofenceRadius;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public String getTicketmasterId() {
		return ticketmasterId;
	}

	public void setTicketmasterId(String ticketmasterId) {
		this.ticketmasterId = ticketmasterId;
	}

	public Attachment getScheduleImage() {
		return scheduleImage;
	}

	public void setScheduleImage(Attachment scheduleImage) {
		this.scheduleImage = scheduleImage;
	}

	public Attachment getTeamsImage() {
		return teamsImage;
	}

	public void setTeamsImage(Attachment teamsImage) {
		this.teamsImage = teamsImage;
	}

	public Attachment getConcessionsImage() {
		return concessionsImage;
	}

	public void setConcessionsImage(Attachment concessionsImage) {
		this.concessionsImage = concessionsImage;
	}

	public Attachment getShopsImage() {
		return shopsImage;
	}

	public void setShopsImage(Attachment shopsImage) {
		this.shopsImage = shopsImage;
	}

	public Attachment getTeamsCardImage() {
		return teamsCardImage;
	}

	public void setTeamsCardImage(Attachment teamsCardImage) {
		this.teamsCardImage = teamsCardImage;
	}

	public Attachment getConcessionsCardImage() {
		return concessionsCardImage;
	}

	public void setConcessionsCardImage(Attachment concessionsCardImage) {
		this.concessionsCardImage = concessionsCardImage;
	}

	public Attachment getShopsCardImage() {
		return shopsCardImage;
	}

	public void setShopsCardImage(Attachment shopsCardImage) {
		this.shopsCardImage = shopsCardImage;
	}

	public Boolean getRewardable() {
		return rewardable;
	}

	public void setRewardable(Boolean rewardable) {
		this.rewardable = rewardable;
	}

	/**
	 * Each call makes a new copy, so callers can change it without touching this instance.
	 */
	@Override
	public Arena getDetached() {
		return new Arena(this);
	}

	/**
	 * Compares only id. Two Arenas both with id "a1" but different names are equal, and two Arenas
	 * whose ids are both null are also equal.
	 */
	@Override
	public boolean equals(Object object) {

		if (this == object) return true;
		if (!(object instanceof Arena)) return false;

		Arena arena = (Arena) object;

		if (id != null ? !id.equals(arena.id) : arena.id != null) return false;

		return true;
	}

	/**
	 * Matches equals: an Arena with a null id hashes to 0, and any two Arenas with the same id
	 * share a hash.
	 */
	@Override
	public int hashCode() {
		return id != null ? id.hashCode() : 0;
	}

}
