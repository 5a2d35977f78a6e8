/*
 * Holds one rewards inventory entry as a Realm-persisted record: identifiers, title, point cost,
 * redemption count and flag, three description variants, an image attachment and two long stamp
 * values. getDetached returns a copy built field by field in the copy constructor, so callers can
 * keep the data apart from the Realm object it came from. Strings and scalars are assigned as they
 * are, while the image goes through ModelUtil.detach rather than being shared directly.
 */
package com.ixmerex.fan.model.rewards;

import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Detachable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RewardsInventory extends RealmObject implements Detachable<RewardsInventory> {

    /**
     * Realm primary key, so each stored RewardsInventory needs a distinct id.
     */
    @PrimaryKey
    public String id;
    public String type;
    public String schoolId;
    public String title;
    /**
     * Boxed Long, so unlike redeemed this can hold null, and the copy constructor passes a null
     * through unchanged.
     */
    public Long points;
    public int redeemed;
    public boolean redeemable;
    public String unformattedDescription;
    public String formattedDescription;
    public String shortDescription;
    public Attachment image;
    /**
     * Plain longs default to 0 when never set.
     */
    public long _ts;
    public long _expirationTs;

    /**
     * Realm needs a public no-argument constructor to build instances; every field stays at its
     * Java default.
     */
    public RewardsInventory() {

    }

    /**
     * Reads every field through the source's getters, so a null argument throws
     * NullPointerException at the first call. The result is made with new and is therefore not
     * managed by Realm, even when the source is.
     */
    public RewardsInventory(final RewardsInventory rewardsInventory) {
        setId(rewardsInventory.getId());
        setType(rewardsInventory.getType());
        setSchoolId(rewardsInventory.getSchoolId());
        setTitle(rewardsInventory.getTitle());
        setPoints(rewardsInventory.getPoints());
        setRedeemed(rewardsInventory.getRedeemed());
        setRedeemable(rewardsInventory.isRedeemable());
        setUnformattedDescription(rewardsInventory.getUnformattedDescription());
        setFormattedDescription(rewardsInventory.getFormattedDescription());
        setShortDescription(rewardsInventory.getShortDescription());
        // The image is the only nested Realm object here, so it is passed through ModelUtil.detach
        // instead of copying the source's reference.
        setImage(ModelUtil.detach(rewardsInventory.getImage()));
        set_ts(rewardsInventory.get_ts());
        set_expirationTs(rewardsInventory.get_expirationTs());
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(final String schoolId) {
        this.schoolId = schoolId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public Long getPoints() {
        return points;
    }

    public void setPoints(final Long points) {
        this.points = points;
    }

    public int getRedeemed() {
        return redeemed;
    }

    public void setRedeemed(final int redeemed) {
        this.redeemed = redeemed;
    }

    public boolean isRedeemable() {
        return redeemable;
    }

    public void setRedeemable(final boolean redeemable) {
        this.redeemable = redeemable;
    }

    public String getUnformattedDescription() {
        return unformattedDescription;
    }

    public void setUnformattedDescription(final String unformattedDescription) {
        this.unformattedDescription = unformattedDescription;
    }

    public String getFormattedDescription() {
        return formattedDescription;
    }

    public void setFormattedDescription(final String formattedDescription) {
        this.formattedDescription = formattedDescription;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(final String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public Attachment getImage() {
        return image;
    }

    public void setImage(final Attachment image) {
        this.image = image;
    }


    public long get_ts() {
        return _ts;
    }

    /**
     * The parameter is named _t but sets _ts.
     */
    public void set_ts(final long _t) {
        this._ts = _t;
    }

    public long get_expirationTs() {
        return _expirationTs;
    }

    public void set_expirationTs(final long _expirationTs) {
        this._expirationTs = _expirationTs;
    }

    /**
     * Each call builds a new instance through the copy constructor, so setters on the result
     * change only the copy.
     */
    @Override
    public RewardsInventory getDetached() {
        return new RewardsInventory(this);
    }
}
