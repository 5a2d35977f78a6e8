/*
 * Defines the event contract on top of Model: timing, status, stage, team and reward data. It also
 * holds shared status strings and a sentinel for an unset epoch.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.rewards.fragments.Relationship;

import org.joda.time.DateTime;

public interface Event extends Model {

    /**
     * Status values as lowercase strings; CANCLED holds the value canceled.
     */
    public static final String STREAMING = "streaming";
    public static final String TBD = "tbd";
    public static final String ALL_DAY = "all_day";
    public static final String CANCLED = "canceled";
    public static final String DELAYED = "delayed";
    public static final String POSTPONED = "postponed";
    public static final String SUSPENDED = "suspended";

    /**
     * Sentinel for an unset epoch; DfpEventAdHelper returns it from getEpoch.
     */
    public static final long EPOCH_ABSENT = 0;

    public boolean isTbd();

    public void setEpoch(long epoch);

    public String getEventTimeNotice();

    public long getEpoch();

    public String getTournamentName();

    public boolean isPriority();

    /**
     * Stage depends on the time passed in, so one event can report different stages at different
     * moments.
     */
    public Game.GameStage gameStage(DateTime time);

    public long getEndEpoch();

    public Relationship getRewardableLocation();

    public String getTeamId();

    public boolean hasStats();

    public Integer getRewardPoints();
}
