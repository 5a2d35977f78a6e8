/*
 * Realm record for one rewards entry, typed as a credit or a debit of points and tied to a school
 * and a mobile user id. A credit names where its points came from in pointsSource, a debit names
 * the redeemed item in redeemableSource, and getSource picks between them by calling isCredit.
 * Accessors go through realmGet$/realmSet$ so managed proxies reach the stored row, and
 * getDetached copies the entry into a plain object.
 */
package com.ixmerex.fan.model.rewards;

import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Detachable;
import com.ixmerex.fan.model.rewards.fragments.Relationship;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_ixmerex_fan_model_rewards_RewardsCreditDebitRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RewardsCreditDebit extends RealmObject implements Detachable<RewardsCreditDebit>,
        com_ixmerex_fan_model_rewards_RewardsCreditDebitRealmProxyInterface {

    /**
     * Realm primary key; the copy constructor keeps it, so a detached copy carries the same id.
     */
    @PrimaryKey
    String id;
    String schoolId;
    String type;
    Relationship pointsSource;
    Relationship redeemableSource;
    /**
     * Primitive int and long: an unset points or epoch reads as 0, never null.
     */
    int points;
    long epoch;

    @SuppressWarnings("SpellCheckingInspection")
    String mobileUserId;

    // types
    public static final String CREDIT = "REWARDS_CREDIT";
    public static final String DEBIT = "REWARDS_DEBIT";

    public RewardsCreditDebit() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RewardsCreditDebit(final RewardsCreditDebit rewardsCreditDebit) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(rewardsCreditDebit.getId());
        setSchoolId(rewardsCreditDebit.getSchoolId());
        setType(rewardsCreditDebit.getType());
        setMobileUserId(rewardsCreditDebit.getMobileUserId());
        // The two Relationship sources go through ModelUtil.detach, while the strings and
        // primitives are copied directly.
        setPointsSource(ModelUtil.detach(rewardsCreditDebit.getPointsSource()));
        setRedeemableSource(ModelUtil.detach(rewardsCreditDebit.getRedeemableSource()));
        setPoints(rewardsCreditDebit.getPoints());
        setEpoch(rewardsCreditDebit.getEpoch());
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

    public String getMobileUserId() {
        return realmGet$mobileUserId();
    }

    public void setMobileUserId(String mobileUserId) {
        realmSet$mobileUserId(mobileUserId);
    }

    public Relationship getPointsSource() {
        return realmGet$pointsSource();
    }

    public void setPointsSource(Relationship pointsSource) {
        realmSet$pointsSource(pointsSource);
    }

    public Relationship getRedeemableSource() {
        return realmGet$redeemableSource();
    }

    public void setRedeemableSource(Relationship redeemableSource) {
        realmSet$redeemableSource(redeemableSource);
    }

    public int getPoints() {
        return realmGet$points();
    }

    public void setPoints(int points) {
        realmSet$points(points);
    }

    public long getEpoch() {
        return realmGet$epoch();
    }

    public void setEpoch(long epoch) {
        realmSet$epoch(epoch);
    }

    /**
     * Compares ignoring case, so "rewards_credit" also counts as a credit; type must be non-null
     * here, since equalsIgnoreCase is called on it and a null type throws NullPointerException.
     */
    public boolean isCredit() {
        return getType().equalsIgnoreCase(CREDIT);
    }

    /**
     * With type REWARDS_CREDIT this returns pointsSource; with REWARDS_DEBIT or any other non-null
     * type it returns redeemableSource, which may be null if unset.
     */
    public Relationship getSource() {
        if (isCredit()) {
            return getPointsSource();
        }

        return getRedeemableSource();
    }

    /**
     * Always a new plain RewardsCreditDebit built by the copy constructor, so edits to it do not
     * affect this entry.
     */
    @Override
    public RewardsCreditDebit getDetached() {
        return new RewardsCreditDebit(this);
    }

    /**
     * Field-backed accessors the public methods call; a managed proxy overrides them to use stored
     * data.
     */
    @Override
    public long realmGet$epoch() {
        return epoch;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$mobileUserId() {
        return mobileUserId;
    }

    @Override
    public int realmGet$points() {
        return points;
    }

    @Override
    public Relationship realmGet$pointsSource() {
        return pointsSource;
    }

    @Override
    public Relationship realmGet$redeemableSource() {
        return redeemableSource;
    }

    @Override
    public String realmGet$schoolId() {
        return schoolId;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$epoch(long value) {
        this.epoch = value;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public void realmSet$mobileUserId(String value) {
        this.mobileUserId = value;
    }

    @Override
    public void realmSet$points(int value) {
        this.points = value;
    }

    @Override
    public void realmSet$pointsSource(Relationship value) {
        this.pointsSource = value;
    }

    @Override
    public void realmSet$redeemableSource(Relationship value) {
        this.redeemableSource = value;
    }

    @Override
    public void realmSet$schoolId(String value) {
        this.schoolId = value;
    }

    @Override
    public void realmSet$type(String value) {
        this.type = value;
    }
}
