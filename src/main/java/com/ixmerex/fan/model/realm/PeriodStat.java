/*
 * Holds the label and scores for one period and is stored by Realm and carried through Parcels by
 * Parceler. The display name and the team and opponent scores are strings, the home and away
 * scores are nullable Integers, and order is a plain int. getDetached returns a copy made with
 * new, which is not attached to any Realm.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.com_ixmerex_fan_model_realm_PeriodStatRealmProxyInterface;

import org.parceler.Parcel;

@Parcel
@RealmClass
public class PeriodStat extends RealmObject implements Detachable<PeriodStat>,
        com_ixmerex_fan_model_realm_PeriodStatRealmProxyInterface {

    public String displayName;
    public String teamScore;
    public String opponentScore;
    /**
     * Primitive, so an unset order reads as 0 rather than null.
     */
    public int order;
    /**
     * Boxed so that a score can be absent; the parcel form keeps that null with its -1 marker.
     */
    public Integer homeScore;
    public Integer awayScore;

    @Ignore
    public PeriodStat detached;

    public PeriodStat() {
        this.detached = null;
    }

    /**
     * Copies the six stored fields through the getters; a null argument throws
     * NullPointerException.
     */
    public PeriodStat(PeriodStat ps) {
        this.detached = null;
        this.setDisplayName(ps.getDisplayName());
        this.setTeamScore(ps.getTeamScore());
        this.setOpponentScore(ps.getOpponentScore());
        this.setOrder(ps.getOrder());
        this.setHomeScore(ps.getHomeScore());
        this.setAwayScore(ps.getAwayScore());
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getTeamScore() {
        return teamScore;
    }

    public void setTeamScore(String teamScore) {
        this.teamScore = teamScore;
    }

    public String getOpponentScore() {
        return opponentScore;
    }

    public void setOpponentScore(String opponentScore) {
        this.opponentScore = opponentScore;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public Integer getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(Integer homeScore) {
        this.homeScore = homeScore;
    }

    public Integer getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(Integer awayScore) {
        this.awayScore = awayScore;
    }

    /**
     * Each call builds a new copy, so changes to the result never reach this object and repeated
     * calls return distinct instances.
     */
    @Override
    public PeriodStat getDetached() {
        return new PeriodStat(this);
    }

    // the accessor layer that the adapters read the period through
    @Override
    public Integer realmGet$awayScore() {
        // Reads the same field as the plain getter, so the two sets of accessors never disagree.
        return awayScore;
    }

    @Override
    public void realmSet$awayScore(Integer value) {
        this.awayScore = value;
    }

    @Override
    public Integer realmGet$homeScore() {
        return homeScore;
    }

    @Override
    public void realmSet$homeScore(Integer value) {
        this.homeScore = value;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public void realmSet$order(int value) {
        this.order = value;
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public void realmSet$displayName(String value) {
        this.displayName = value;
    }

    @Override
    public String realmGet$teamScore() {
        return teamScore;
    }

    @Override
    public void realmSet$teamScore(String value) {
        this.teamScore = value;
    }

    @Override
    public String realmGet$opponentScore() {
        return opponentScore;
    }

    @Override
    public void realmSet$opponentScore(String value) {
        this.opponentScore = value;
    }
}
