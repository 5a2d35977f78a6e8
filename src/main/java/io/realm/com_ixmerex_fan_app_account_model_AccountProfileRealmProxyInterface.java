/*
 * Declares the getter and setter pairs that Realm's proxy for the account profile model
 * implements, so each persisted field is read and written through a realmGet$ or realmSet$ call
 * instead of a plain field. The profile fields are all nullable Strings, the two point totals are
 * boxed Integers, and the memberships are a list of linked RewardsMembershipSegment records.
 */
package io.realm;

import com.ixmerex.fan.model.rewards.fragments.RewardsMembershipSegment;

public interface com_ixmerex_fan_app_account_model_AccountProfileRealmProxyInterface {
    public String realmGet$_etag();
    public void realmSet$_etag(String value);
    public String realmGet$schoolId();
    public void realmSet$schoolId(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    public String realmGet$lastname();
    public void realmSet$lastname(String value);
    public String realmGet$profilePicture();
    public void realmSet$profilePicture(String value);
    /**
     * Memberships are a to-many link held in a RealmList, read and replaced as one list rather
     * than one segment at a time.
     */
    public RealmList<RewardsMembershipSegment> realmGet$rewardsMemberships();
    public void realmSet$rewardsMemberships(RealmList<RewardsMembershipSegment> value);
    /**
     * Integer rather than int, so a stored total can be null, and unboxing it without a check
     * throws NullPointerException.
     */
    public Integer realmGet$totalCreditPoints();
    public void realmSet$totalCreditPoints(Integer value);
    public Integer realmGet$totalDebitPoints();
    public void realmSet$totalDebitPoints(Integer value);
}
