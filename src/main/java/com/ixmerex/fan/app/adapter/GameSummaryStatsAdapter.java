/*
 * Shows one row per SummaryStatsHolder. It inflates a container layout for each row and hands all
 * per-row rendering to StatSummaryRowViewHolder.bind. The Context given at construction is passed
 * to every view holder it creates.
 */
package com.ixmerex.fan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.SummaryStatsHolder;

import java.util.ArrayList;
import java.util.List;

public class GameSummaryStatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SummaryStatsHolder> statsHolders;
    private Context context;

    public GameSummaryStatsAdapter(List<SummaryStatsHolder> sortedStats, Context context) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never dereference
        // null.
        this.statsHolders = sortedStats == null ? new ArrayList<>() : sortedStats;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_summary_stat_container, parent, false);
        return new StatSummaryRowViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates StatSummaryRowViewHolder
        // instances.
        StatSummaryRowViewHolder statSummaryRowViewHolder = (StatSummaryRowViewHolder) holder;
        statSummaryRowViewHolder.bind(statsHolders.get(position));
    }

    @Override
    public int getItemCount() {
        return statsHolders.size();
    }
}
