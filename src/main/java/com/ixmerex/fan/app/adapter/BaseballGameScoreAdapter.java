/*
 * Binds one column per total, with no header column, so a position maps straight to a list index.
 */
package com.ixmerex.fan.app.adapter;

import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.PeriodStat;

import java.util.ArrayList;

/** A baseball or softball game's totals (runs, hits, errors), one column each, the app's team on the top row. */
public class BaseballGameScoreAdapter extends GameScoreAdapter {

    private final ArrayList<PeriodStat> gameScoreList;
    private final boolean appTeamIsHomeTeam;

    public BaseballGameScoreAdapter(ArrayList<PeriodStat> gameScoreList, boolean appTeamIsHomeTeam, Game game) {
        super(gameScoreList);
        this.gameScoreList = gameScoreList;
        this.appTeamIsHomeTeam = appTeamIsHomeTeam;
    }

    @Override
    public void onBindViewHolder(PeriodStatViewHolder holder, int position) {
        PeriodStat stat = gameScoreList.get(position);
        holder.period.setText(stat.getDisplayName());
        // The homeTeamStat view is the top row and holds the app's team. Example: app's team away,
        // home 3, away 5, so the top shows "5" and the bottom "3". A missing score shows "0".
        Integer top = appTeamIsHomeTeam ? stat.getHomeScore() : stat.getAwayScore();
        Integer bottom = appTeamIsHomeTeam ? stat.getAwayScore() : stat.getHomeScore();
        holder.homeTeamStat.setText(top == null ? "0" : top.toString());
        holder.awayTeamStat.setText(bottom == null ? "0" : bottom.toString());
    }
}
