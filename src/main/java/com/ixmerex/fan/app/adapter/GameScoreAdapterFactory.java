/*
 * Picks the period-score adapter for a game's sport: baseball and softball get a
 * BaseballGameScoreAdapter, volleyball gets a VolleyballGameScoreAdapter, and any other sport gets
 * an exception. The score list, game and home-team flag are captured once at construction and
 * passed to whichever adapter getAdapter builds.
 */
package com.ixmerex.fan.app.adapter;

import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.PeriodStat;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public class GameScoreAdapterFactory {
    private ArrayList<PeriodStat> gameScoreList;
    private boolean appTeamIsHomeTeam;
    private Game game;

    public GameScoreAdapterFactory(ArrayList<PeriodStat> gameScoreList, Game game) {
        this.gameScoreList = gameScoreList;
        this.appTeamIsHomeTeam = UiUtil.appTeamIsHomeTeam(game);
        this.game = game;
    }

    public GameScoreAdapter getAdapter(SportEnum sportEnum) {
        if (sportEnum.isBaseball() || sportEnum.isSoftball()) {
            return new BaseballGameScoreAdapter(gameScoreList, appTeamIsHomeTeam, game);
        } else if (sportEnum.isVolleyball()) {
            return new VolleyballGameScoreAdapter(gameScoreList);
        } else {
            // Callers must check the sport first, because a sport such as soccer reaches this
            // branch and throws NoSuchElementException instead of returning null.
            throw new NoSuchElementException("There is no adapter associated for given sport " + sportEnum.toString());
        }
    }

}
