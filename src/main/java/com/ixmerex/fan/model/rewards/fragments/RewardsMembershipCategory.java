/*
 * Collects RewardsMembershipGroup entries under a category with its own id and title, stored as a
 * Realm record keyed by id. The copy constructor, which getDetached uses, assigns id and title
 * directly and passes the group list through ModelUtil.detachList rather than reusing the source's
 * list.
 */
package com.ixmerex.fan.model.rewards.fragments;

import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Detachable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RewardsMembershipCategory extends RealmObject implements Detachable<RewardsMembershipCategory> {

    @PrimaryKey
    private String id;
    private String title;
    /**
     * An ordered RealmList; groups have no primary key of their own, so two entries with the same
     * id can both appear.
     */
    private RealmList<RewardsMembershipGroup> membershipGroups;

    public RewardsMembershipCategory() {

    }

    public RewardsMembershipCategory(final RewardsMembershipCategory rewardsMembershipCategory) {
        setId(rewardsMembershipCategory.getId());
        setTitle(rewardsMembershipCategory.getTitle());
        setMembershipGroups(ModelUtil.detachList(rewardsMembershipCategory.getMembershipGroups()));
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public RealmList<RewardsMembershipGroup> getMembershipGroups() {
        return membershipGroups;
    }

    public void setMembershipGroups(final RealmList<RewardsMembershipGroup> membershipGroups) {
        this.membershipGroups = membershipGroups;
    }

    @Override
    public RewardsMembershipCategory getDetached() {
        return new RewardsMembershipCategory(this);
    }
}
