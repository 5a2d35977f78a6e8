/*
 * Wraps the generic period adapter and swaps the two score rows, and the two logos, when the app's
 * team is the visitor.
 */
package com.ixmerex.fan.app.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.PeriodStat;

import java.util.ArrayList;

/**
 * A baseball or softball line score by inning, in narrow columns, with the app's team on the top
 * row: when the app's team is the visitor, the rows are swapped.
 */
public class BaseballPeriodStatAdapter extends GenericPeriodStatAdapter {

    private final boolean appTeamIsHomeTeam;

    public BaseballPeriodStatAdapter(ArrayList<PeriodStat> statList, Game game, int layoutRes) {
        super(statList, game, layoutRes);
        // Decided once from the game given at construction; a later change of home and away in
        // that game is not picked up.
        this.appTeamIsHomeTeam = UiUtil.appTeamIsHomeTeam(game);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header column, and every column when the app's team is at home, keep the parent's
        // binding unchanged.
        if (appTeamIsHomeTeam || holder instanceof PeriodStatHeaderViewHolder) {
            super.onBindViewHolder(holder, position);
            return;
        }
        // Column 0 is the header, so period columns are shifted by one. Column 1 shows the first
        // stat.
        PeriodStat stat = teamStatList.get(position - 1);
        PeriodStatViewHolder row = (PeriodStatViewHolder) holder;
        // A period with no display name is labelled by its order, e.g. order 3 shows "3".
        row.period.setText(stat.getDisplayName() == null || stat.getDisplayName().isEmpty() ? String.valueOf(stat.getOrder()) : stat.getDisplayName());
        // The away score goes into the top row here because the app's team is the visitor. A
        // missing score shows "-".
        row.homeTeamStat.setText(stat.getAwayScore() == null ? "-" : stat.getAwayScore().toString());
        row.awayTeamStat.setText(stat.getHomeScore() == null ? "-" : stat.getHomeScore().toString());
    }

    @Override
    public void setTeamLogos(ImageView homeTeamIconImageView, ImageView awayTeamIconImageView) {
        // Logos are swapped the same way as the scores, so each logo stays beside its own team's
        // row.
        if (appTeamIsHomeTeam) {
            super.setTeamLogos(homeTeamIconImageView, awayTeamIconImageView);
        } else {
            super.setTeamLogos(awayTeamIconImageView, homeTeamIconImageView);
        }
    }
}
