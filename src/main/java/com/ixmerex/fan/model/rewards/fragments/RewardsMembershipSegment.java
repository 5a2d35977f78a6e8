/*
 * Pairs a membership category id with a membership group id as two plain strings. The ids are held
 * as text rather than as links to RewardsMembershipCategory or RewardsMembershipGroup objects, so
 * nothing here checks that either id names a stored record or that the group belongs to that
 * category. getDetached copies both strings into a new instance.
 */
package com.ixmerex.fan.model.rewards.fragments;

import com.ixmerex.fan.model.realm.Detachable;

import io.realm.RealmObject;

public class RewardsMembershipSegment extends RealmObject implements Detachable<RewardsMembershipSegment> {

    private String rewardsMembershipCategoryId;
    private String rewardsMembershipGroupId;

    public RewardsMembershipSegment() {

    }

    public RewardsMembershipSegment(final RewardsMembershipSegment rewardsMembershipSegment) {
        setRewardsMembershipCategoryId(rewardsMembershipSegment.getRewardsMembershipCategoryId());
        setRewardsMembershipGroupId(rewardsMembershipSegment.getRewardsMembershipGroupId());
    }

    public String getRewardsMembershipCategoryId() {
        return rewardsMembershipCategoryId;
    }

    public void setRewardsMembershipCategoryId(final String rewardsMembershipCategoryId) {
        this.rewardsMembershipCategoryId = rewardsMembershipCategoryId;
    }

    public String getRewardsMembershipGroupId() {
        return rewardsMembershipGroupId;
    }

    public void setRewardsMembershipGroupId(final String rewardsMembershipGroupId) {
        this.rewardsMembershipGroupId = rewardsMembershipGroupId;
    }

    @Override
    public RewardsMembershipSegment getDetached() {
        return new RewardsMembershipSegment(this);
    }
}
