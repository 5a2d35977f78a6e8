/*
 * Holds one account's profile as a Realm object keyed by id, with its rewards memberships and
 * running credit and debit point totals. getDetached builds a new instance with the copy
 * constructor, which copies each field through its getter and setter. getAvailablePoints turns the
 * two totals into a balance.
 */
package com.ixmerex.fan.app.account.model;

import com.ixmerex.fan.model.realm.Detachable;
import com.ixmerex.fan.model.rewards.fragments.RewardsMembershipSegment;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AccountProfile extends RealmObject implements Detachable<AccountProfile> {

        private String email;
        private String firstname;
        private String lastname;
        private String username;
        private String profilePicture;
        private String schoolId;
        /**
         * Primary key; both constructors first set it to "1", so a profile whose id is never
         * changed always has that key.
         */
        @PrimaryKey
        private String id;
        /**
         * Memberships of this account; the copy constructor passes on this same list object rather
         * than copying its elements.
         */
        private RealmList<RewardsMembershipSegment> rewardsMemberships;
        private String _etag;
        private String phoneNumber;
        /**
         * Boxed so a total can be absent; getAvailablePoints treats null as 0.
         */
        private Integer totalCreditPoints;
        private Integer totalDebitPoints;

        public AccountProfile() {
                setId("1");
        }

        public AccountProfile(AccountProfile profile) {
                // This placeholder id is replaced a few lines below by the source's id.
                setId("1");
                setEmail(profile.getEmail());
                setFirstname(profile.getFirstname());
                setLastname(profile.getLastname());
                setUsername(profile.getUsername());
                setProfilePicture(profile.getProfilePicture());
                setSchoolId(profile.getSchoolId());
                setId(profile.getId());
                // This assigns the source's list reference, so the copy and the source point to
                // one list.
                setRewardsMemberships(profile.getRewardsMemberships());
                set_etag(profile.get_etag());
                setPhoneNumber(profile.getPhoneNumber());
                setTotalCreditPoints(profile.getTotalCreditPoints());
                setTotalDebitPoints(profile.getTotalDebitPoints());
        }

        public String getEmail() {
                return email;
        }

        public void setEmail(String email) {
                this.email = email;
        }

        public String getFirstname() {
                return firstname;
        }

        public void setFirstname(String firstname) {
                this.firstname = firstname;
        }

        public String getLastname() {
                return lastname;
        }

        public void setLastname(String lastname) {
                this.lastname = lastname;
        }

        public String getUsername() {
                return username;
        }

        public void setUsername(String username) {
                this.username = username;
        }

        public String getProfilePicture() {
                return profilePicture;
        }

        public void setProfilePicture(String profilePicture) {
                this.profilePicture = profilePicture;
        }

        public String getSchoolId() {
                return schoolId;
        }

        public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
        }

        public String getId() {
                return id;
        }

        public void setId(String id) {
                this.id = id;
        }

        public RealmList<RewardsMembershipSegment> getRewardsMemberships() {
                return rewardsMemberships;
        }

        public void setRewardsMemberships(RealmList<RewardsMembershipSegment> rewardsMemberships) {
                this.rewardsMemberships = rewardsMemberships;
        }

        public String get_etag() {
                return _etag;
        }

        public void set_etag(String _etag) {
                this._etag = _etag;
        }

        /**
         * Balance is credit minus debit, each null counted as 0: credit 120 and debit 45 give 75;
         * a null credit with debit 10 gives -10.
         */
        public int getAvailablePoints() {
                int credit = getTotalCreditPoints() != null ? getTotalCreditPoints() : 0;
                int debit = getTotalDebitPoints() != null ? getTotalDebitPoints() : 0;

                return credit - debit;
        }

        public String getPhoneNumber() {
                return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
        }

        public Integer getTotalCreditPoints() {
                return totalCreditPoints;
        }

        public void setTotalCreditPoints(Integer totalCreditPoints) {
                this.totalCreditPoints = totalCreditPoints;
        }

        public Integer getTotalDebitPoints() {
                return totalDebitPoints;
        }

        public void setTotalDebitPoints(Integer totalDebitPoints) {
                this.totalDebitPoints = totalDebitPoints;
        }

        @Override
        public AccountProfile getDetached() {
                return new AccountProfile(this);
        }
}
