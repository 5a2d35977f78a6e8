package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;

import org.parceler.Parcel;

@Parcel
@RealmClass
public class PeriodStat extends RealmObject implements Detachable<PeriodStat> {

    public String displayName;
    public String teamScore;
    public String opponentScore;
    public int order;
    public Integer homeScore;
    public Integer awayScore;

    @Ignore
    public PeriodStat detached;

    public PeriodStat() {
        this.detached = null;
    }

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

    @Override
    public PeriodStat getDetached() {
        return new PeriodStat(this);
    }
}
