/*
 * The stat configurations of one kind (game or season): per player position, per sport, and the
 * summaries.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

/**
 * One of these is held for games and one for seasons in StatConfigsContainer; each of the three
 * lists may be null.
 */
@RealmClass
public class StatConfigs extends RealmObject implements Detachable<StatConfigs> {

    /**
     * One entry per player position.
     */
    private RealmList<PlayerStatConfig> player;
    /**
     * One entry per sport.
     */
    private RealmList<SportStatConfig> sport;
    /**
     * The summary configs, one per sport.
     */
    private RealmList<SummaryStatConfig> summary;

    public StatConfigs() {
    }

    /**
     * The three lists are handled alike: a null list stays null, and any other list is replaced by
     * a new RealmList that holds a detached copy of each element in the same order, so the copy
     * shares no list or element with the stored record.
     */
    public StatConfigs(StatConfigs source) {
        if (source.getPlayer() != null) {
            setPlayer(new RealmList<>());
            for (PlayerStatConfig element : source.getPlayer()) {
                getPlayer().add(ModelUtil.detach(element));
            }
        }
        if (source.getSport() != null) {
            setSport(new RealmList<>());
            for (SportStatConfig element : source.getSport()) {
                getSport().add(ModelUtil.detach(element));
            }
        }
        if (source.getSummary() != null) {
            setSummary(new RealmList<>());
            for (SummaryStatConfig element : source.getSummary()) {
                getSummary().add(ModelUtil.detach(element));
            }
        }
    }

    public RealmList<PlayerStatConfig> getPlayer() {
        return player;
    }

    public void setPlayer(RealmList<PlayerStatConfig> player) {
        this.player = player;
    }

    public RealmList<SportStatConfig> getSport() {
        return sport;
    }

    public void setSport(RealmList<SportStatConfig> sport) {
        this.sport = sport;
    }

    public RealmList<SummaryStatConfig> getSummary() {
        return summary;
    }

    public void setSummary(RealmList<SummaryStatConfig> summary) {
        this.summary = summary;
    }

    /**
     * Each call builds a fresh deep copy, so its cost grows with the number of configured entries.
     */
    @Override
    public StatConfigs getDetached() {
        return new StatConfigs(this);
    }
}
