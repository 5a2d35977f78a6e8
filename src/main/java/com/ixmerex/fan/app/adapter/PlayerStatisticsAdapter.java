/*
 * Feeds position stat groups into PlayerStatisticViewHolder rows, one group per item, all using
 * the same item layout. A null list counts as zero items. The list is held by reference, so
 * changes to it show only after a notify call.
 */
package com.ixmerex.fan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.EventPlayerStatsHolder;

import java.util.List;

public class PlayerStatisticsAdapter extends RecyclerView.Adapter<PlayerStatisticViewHolder> {
    private List<EventPlayerStatsHolder> statsHolders;
    private Context context;

    public PlayerStatisticsAdapter(List<EventPlayerStatsHolder> playerStatsHolders, Context context) {
        this.statsHolders = playerStatsHolders;
        this.context = context;
    }

    @Override
    public PlayerStatisticViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_statistic, parent, false);
        // The constructor's context is passed rather than the parent's, because the holder casts
        // it to Activity to read the display metrics.
        return new PlayerStatisticViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(PlayerStatisticViewHolder holder, int position) {
        holder.bindModel(statsHolders.get(position));
    }

    @Override
    public int getItemCount() {
        return statsHolders == null ? 0 : statsHolders.size();
    }
}
