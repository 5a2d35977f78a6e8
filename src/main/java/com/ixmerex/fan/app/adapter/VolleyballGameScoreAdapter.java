/*
 * Binds each PeriodStat row of GameScoreAdapter: the period label falls back to the "Set" string
 * when the stat has no display name, and a missing score shows as 0. The adapter keeps its own
 * reference to the list so it can read rows by position.
 */
package com.ixmerex.fan.app.adapter;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.realm.PeriodStat;

import java.util.ArrayList;

/** A volleyball match's sets won by each team, in one column headed "Set". */
public class VolleyballGameScoreAdapter extends GameScoreAdapter {

    private final ArrayList<PeriodStat> gameScoreList;

    public VolleyballGameScoreAdapter(ArrayList<PeriodStat> gameScoreList) {
        super(gameScoreList);
        this.gameScoreList = gameScoreList;
    }

    @Override
    public void onBindViewHolder(PeriodStatViewHolder holder, int position) {
        PeriodStat stat = gameScoreList.get(position);
        holder.period.setText(stat.getDisplayName() != null ? stat.getDisplayName() : holder.itemView.getContext().getString(R.string.set));
        // A null score would otherwise print as "null"; for example, a set with no away score yet
        // shows 0.
        holder.homeTeamStat.setText(stat.getHomeScore() == null ? "0" : stat.getHomeScore().toString());
        holder.awayTeamStat.setText(stat.getAwayScore() == null ? "0" : stat.getAwayScore().toString());
    }
}
