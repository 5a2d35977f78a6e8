/*
 * The school's stat configurations, for games and for seasons.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

/**
 * Holds the game and season settings side by side; getDetached copies both through
 * ModelUtil.detach.
 */
@RealmClass
public class StatConfigsContainer extends RealmObject implements Detachable<StatConfigsContainer> {

    private StatConfigs game;
    private StatConfigs season;

    public StatConfigsContainer() {
    }

    /**
     * Game and season are detached separately; neither field is checked for null here before it is
     * passed on.
     */
    public StatConfigsContainer(StatConfigsContainer source) {
        setGame(ModelUtil.detach(source.getGame()));
        setSeason(ModelUtil.detach(source.getSeason()));
    }

    public StatConfigs getGame() {
        return game;
    }

    public void setGame(StatConfigs game) {
        this.game = game;
    }

    public StatConfigs getSeason() {
        return season;
    }

    public void setSeason(StatConfigs season) {
        this.season = season;
    }

    /**
     * Returns a new container each time, cut loose from Realm.
     */
    @Override
    public StatConfigsContainer getDetached() {
        return new StatConfigsContainer(this);
    }
}
