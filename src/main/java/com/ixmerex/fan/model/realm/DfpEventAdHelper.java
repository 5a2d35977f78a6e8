/*
 * Stands in for an event when an ad is requested outside any real event. It gives neutral answers:
 * null for references, 0 for timestamps, false for flags, and the NON_GAME_EVENT stage.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.rewards.fragments.Relationship;

import org.joda.time.DateTime;

/**
 * Event implementation to use when requesting an event ad
 */
public class DfpEventAdHelper implements Event {

    @Override
    public boolean isTbd() {
        return false;
    }

    /**
     * Ignores the value, so getEpoch keeps returning 0, which equals Event.EPOCH_ABSENT.
     */
    @Override
    public void setEpoch(long epoch) {

    }

    /**
     * getId, getName, getDescription, getType, the timestamps and getImage are not declared in
     * Event, so they come from Model.
     */
    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getEventTimeNotice() {
        return null;
    }

    @Override
    public long getEpoch() {
        return 0;
    }

    @Override
    public long get_expirationTs() {
        return 0;
    }

    @Override
    public long get_ts() {
        return 0;
    }

    @Override
    public Attachment getImage() {
        return null;
    }

    @Override
    public String getTournamentName() {
        return null;
    }

    @Override
    public boolean isPriority() {
        return false;
    }

    /**
     * Returns NON_GAME_EVENT for any date, including null, because the argument is never read.
     */
    @Override
    public Game.GameStage gameStage(DateTime date) {
        return Game.GameStage.NON_GAME_EVENT;
    }

    @Override
    public long getEndEpoch() {
        return 0;
    }

    @Override
    public Relationship getRewardableLocation() {
        return null;
    }

    @Override
    public String getTeamId() {
        return null;
    }

    @Override
    public boolean hasStats() {
        return false;
    }

    /**
     * Returns a null Integer rather than 0, so callers that unbox it must check for null first.
     */
    @Override
    public Integer getRewardPoints() {
        return null;
    }
}
