/*
 * Realm record describing points that can be earned, keyed by a string id and carrying a school
 * id, type, title, points value and epoch. Public accessors delegate to realmGet$/realmSet$ so
 * managed proxy instances read and write the stored row. getDetached produces a plain copy through
 * the copy constructor.
 */
package com.ixmerex.fan.model.rewards;

import com.ixmerex.fan.model.realm.Detachable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_ixmerex_fan_model_rewards_RewardablePointsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RewardablePoints extends RealmObject implements Detachable<RewardablePoints>,
        com_ixmerex_fan_model_rewards_RewardablePointsRealmProxyInterface {

    /**
     * Realm primary key: each stored RewardablePoints needs a distinct id.
     */
    @PrimaryKey
    private String id;

    private String schoolId;

    private String type;

    private String title;

    /**
     * Points and epoch are boxed Integers, so an unset value reads back as null, not zero; callers
     * unboxing them must handle that.
     */
    private Integer points;

    private Integer epoch;

    public RewardablePoints() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies every field through the source's getters, keeping the same id, so the copy still
     * names the same primary key; nulls are carried over unchanged.
     */
    public RewardablePoints(final RewardablePoints rewardablePoints) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(rewardablePoints.getId());
        setSchoolId(rewardablePoints.getSchoolId());
        setType(rewardablePoints.getType());
        setTitle(rewardablePoints.getTitle());
        setPoints(rewardablePoints.getPoints());
        setEpoch(rewardablePoints.getEpoch());
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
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

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public Integer getPoints() {
        return realmGet$points();
    }

    public void setPoints(Integer points) {
        realmSet$points(points);
    }

    public Integer getEpoch() {
        return realmGet$epoch();
    }

    public void setEpoch(Integer epoch) {
        realmSet$epoch(epoch);
    }

    /**
     * Always a new plain object, never a proxy; setting values on it leaves this instance
     * untouched.
     */
    @Override
    public RewardablePoints getDetached() {
        return new RewardablePoints(this);
    }

    /**
     * Field-backed accessors that the getters and setters call; a managed proxy supplies its own
     * versions.
     */
    @Override
    public Integer realmGet$epoch() {
        return epoch;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Integer realmGet$points() {
        return points;
    }

    @Override
    public String realmGet$schoolId() {
        return schoolId;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$epoch(Integer value) {
        this.epoch = value;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public void realmSet$points(Integer value) {
        this.points = value;
    }

    @Override
    public void realmSet$schoolId(String value) {
        this.schoolId = value;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public void realmSet$type(String value) {
        this.type = value;
    }
}
