/*
 * Holds one membership group as an id and a title, kept inside a category's list rather than found
 * by key. getDetached returns a new copy of both strings.
 */
package com.ixmerex.fan.model.rewards.fragments;

import com.ixmerex.fan.model.realm.Detachable;

import io.realm.RealmObject;

public class RewardsMembershipGroup extends RealmObject implements Detachable<RewardsMembershipGroup> {

    private String id;
    private String title;

    public RewardsMembershipGroup() {

    }

    public RewardsMembershipGroup(final RewardsMembershipGroup rewardsMembershipGroup) {
        setId(rewardsMembershipGroup.getId());
        setTitle(rewardsMembershipGroup.getTitle());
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

    @Override
    public RewardsMembershipGroup getDetached() {
        return new RewardsMembershipGroup(this);
    }

}
