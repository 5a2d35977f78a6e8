/*
 * Stores a leaderboard as a Realm record keyed by id, with a type string and a list of
 * LeaderBoardUser entries. getDetached hands back a copy from the copy constructor, which passes
 * the user list through ModelUtil.detachList instead of reusing the source list.
 */
package com.ixmerex.fan.model.rewards;

import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Detachable;
import com.ixmerex.fan.model.rewards.fragments.LeaderBoardUser;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RewardsLeaderboard extends RealmObject implements Detachable<RewardsLeaderboard> {

    @PrimaryKey
    private String id;
    private String type;
    /**
     * A RealmList keeps entries in stored order; nothing here sorts them by rank or points.
     */
    private RealmList<LeaderBoardUser> users;

    public RewardsLeaderboard() {

    }

    public RewardsLeaderboard(final RewardsLeaderboard rewardsLeaderboard) {
        setId(rewardsLeaderboard.getId());
        setType(rewardsLeaderboard.getType());
        setUsers(ModelUtil.detachList(rewardsLeaderboard.getUsers()));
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

    public RealmList<LeaderBoardUser> getUsers() {
        return users;
    }

    public void setUsers(final RealmList<LeaderBoardUser> users) {
        this.users = users;
    }

    @Override
    public RewardsLeaderboard getDetached() {
        return new RewardsLeaderboard(this);
    }

}
