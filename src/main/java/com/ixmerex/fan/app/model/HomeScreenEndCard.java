/*
 * Lets a slide at either end of the home slider pass as an Event, so the slider can hold it beside
 * real events. It keeps only the id it was built with. Apart from id and name, every method
 * returns null, false, zero or a fixed marker.
 */
package com.ixmerex.fan.app.model;

import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.rewards.fragments.Relationship;

import org.joda.time.DateTime;

/**
 * A slide at an end of the home event slider ("FIRST_CARD" before the first event, "LAST_CARD"
 * after the last); its id tells the end card holder which message to show. It is no real event.
 */
public class HomeScreenEndCard implements Event {

    private final String id;

    public HomeScreenEndCard(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        // The name is the id as well, so anything that shows or keys on the name sees the same id.
        return id;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public Attachment getImage() {
        return null;
    }

    /**
     * Both timestamps are 0 and both epochs are EPOCH_ABSENT, so the slide carries no time of its
     * own.
     */
    @Override
    public long get_ts() {
        return 0;
    }

    @Override
    public long get_expirationTs() {
        return 0;
    }

    @Override
    public boolean isTbd() {
        return false;
    }

    /**
     * The epoch is ignored, and getEpoch keeps returning EPOCH_ABSENT.
     */
    @Override
    public void setEpoch(long epoch) {
    }

    @Override
    public String getEventTimeNotice() {
        return null;
    }

    @Override
    public long getEpoch() {
        return EPOCH_ABSENT;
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
     * Always NON_GAME_EVENT, whatever time is passed.
     */
    @Override
    public Game.GameStage gameStage(DateTime time) {
        return Game.GameStage.NON_GAME_EVENT;
    }

    @Override
    public long getEndEpoch() {
        return EPOCH_ABSENT;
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

    @Override
    public Integer getRewardPoints() {
        return null;
    }
}
