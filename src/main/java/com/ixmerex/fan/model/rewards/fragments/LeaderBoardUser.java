/*
 * Holds one leaderboard row: a name, with point total and rank as plain ints. It has no primary
 * key, so Realm can store several rows with the same name, and getDetached returns a
 * field-by-field copy.
 */
package com.ixmerex.fan.model.rewards.fragments;

import com.ixmerex.fan.model.realm.Detachable;

import io.realm.RealmObject;

public class LeaderBoardUser extends RealmObject implements Detachable<LeaderBoardUser> {

    /**
     * These ints default to 0, so an unset points or rank reads as 0 rather than null.
     */
    public int points;
    public String name;
    public int rank;

    public LeaderBoardUser() {

    }

    public LeaderBoardUser(final LeaderBoardUser leaderBoardUser) {
        setPoints(leaderBoardUser.getPoints());
        setName(leaderBoardUser.getName());
        setRank(leaderBoardUser.getRank());
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(final int _points) {
        this.points = _points;
    }

    public String getName() {
        return name;
    }

    public void setName(final String _name) {
        this.name = _name;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(final int _rank) {
        this.rank = _rank;
    }

    @Override
    public LeaderBoardUser getDetached() {
        return new LeaderBoardUser(this);
    }

}
