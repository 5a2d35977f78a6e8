/*
 * Picks the period-stat adapter for a sport and hands each one the same stat list and game.
 * Baseball and softball get BaseballPeriodStatAdapter with the narrow column layout, and every
 * other sport gets GenericPeriodStatAdapter with the standard column layout.
 */
package com.ixmerex.fan.app.adapter;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.PeriodStat;

import java.util.ArrayList;

public class PeriodStatAdapterFactory {
    private final ArrayList<PeriodStat> teamStatList;
    private final Game game;

    public PeriodStatAdapterFactory(ArrayList<PeriodStat> teamStatList, Game game) {
        this.teamStatList = teamStatList;
        this.game = game;
    }

    public BasePeriodStatAdapter getAdapter(SportEnum sport) {
        if (sport.isBaseball() || sport.isSoftball()) {
            return new BaseballPeriodStatAdapter(teamStatList, game, R.layout.column_period_narrow);
        }
        return new GenericPeriodStatAdapter(teamStatList, game, R.layout.column_period);
    }

}
