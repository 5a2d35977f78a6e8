/*
 * Binds a list of GameStat rows into a RecyclerView, inflating one item_game_stat view per row.
 * Each row shows the stat name with its home and opponent values and gets a shaded or unshaded
 * background. The game is read only for its sport, which decides the column each value lands in.
 */
package com.ixmerex.fan.app.adapter;

import android.graphics.drawable.LevelListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.GameStat;
import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.model.realm.Game;

import java.util.ArrayList;

/**
 * RecyclerView Adapter for populating Game Stats
 */
public class GameStatAdapter extends RecyclerView.Adapter<GameStatViewHolder> {

    private ArrayList<GameStat> gameStatList;
    private Game game;

    public GameStatAdapter(ArrayList<GameStat> list, Game game) {
        gameStatList = list;
        this.game = game;
    }

    @Override
    public GameStatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_stat, parent, false);
        return new GameStatViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GameStatViewHolder holder, int position) {
        final GameStat gameStat = gameStatList.get(position);
        // For soccer the values are swapped: the home stat goes in the away column and the
        // opponent stat in the home column, so the columns match the soccer logo order used
        // elsewhere.
        if (SportEnum.valueOf(game.getSport()).isSoccer()) {
            holder.awayStat.setText(gameStat.getHomeStat());
            holder.homeStat.setText(gameStat.getOpponentStat());
        } else {
            holder.homeStat.setText(gameStat.getHomeStat());
            holder.awayStat.setText(gameStat.getOpponentStat());
        }
        holder.statName.setText(gameStat.getStatName());

        // The row background must be a LevelListDrawable, or this cast fails. Level 1 is used for
        // shaded rows and level 2 for the rest, and a null background skips the shading.
        final LevelListDrawable background = (LevelListDrawable) holder.parent.getBackground();
        if (gameStat.isShade()) {
            if (background != null) {
                background.setLevel(1);
            }
        } else {
            if (background != null) {
                background.setLevel(2);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are bound.
        return gameStatList == null ? 0 : gameStatList.size();
    }
}
