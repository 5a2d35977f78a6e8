/*
 * Holds one row of team statistics as three strings and a shade flag. It is filled either through
 * the four-argument constructor or one field at a time through setters, which is how
 * GameStat$$Parcelable rebuilds it.
 */
package com.ixmerex.fan.app.model;

import org.parceler.Parcel;

/** One row of an event's team statistics: the stat's name, both teams' values and the row shading. */
@Parcel
public class GameStat {

    private String statName;
    private String homeStat;
    private String opponentStat;
    private boolean shade;

    /**
     * GameStat$$Parcelable's read builds an empty stat with this constructor and only then sets
     * its fields.
     */
    public GameStat() {
    }

    public GameStat(String statName, String homeStat, String opponentStat, boolean shade) {
        this.statName = statName;
        this.homeStat = homeStat;
        this.opponentStat = opponentStat;
        this.shade = shade;
    }

    public String getStatName() {
        return statName;
    }

    public void setStatName(String statName) {
        this.statName = statName;
    }

    public String getHomeStat() {
        return homeStat;
    }

    public void setHomeStat(String homeStat) {
        this.homeStat = homeStat;
    }

    public String getOpponentStat() {
        return opponentStat;
    }

    public void setOpponentStat(String opponentStat) {
        this.opponentStat = opponentStat;
    }

    public boolean isShade() {
        return shade;
    }

    public void setShade(boolean shade) {
        this.shade = shade;
    }
}
