/*
 * Rebuilds the block on each bind. The title comes from the holder's position name, old lines are
 * removed, and one RobotoTextView per player is built in code. Stat names are the map's values in
 * its iteration order, paired by index with each player's ordered stat values.
 */
package com.ixmerex.fan.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.EventPlayerStats;
import com.ixmerex.fan.app.model.SummaryStatsHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One block of an event's summary stats: the category's name, then one line per player with the
 * player's name and each stat of the category ("Smith  Goals 2, Assists 1").
 */
public class StatSummaryRowViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final TextView title;
    private final LinearLayout rows;

    public StatSummaryRowViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.title = itemView.findViewById(R.id.summaryTitle);
        this.rows = itemView.findViewById(R.id.summaryRows);
    }

    public void bind(SummaryStatsHolder holder) {
        title.setText(holder.getPositionName());
        // Holders are reused, so lines from the previous bind must go first.
        rows.removeAllViews();
        // The pairing only comes out right if the map's value order matches the order of
        // getOrderedStats.
        List<String> statNames = new ArrayList<>(holder.getStatNames().values());
        for (EventPlayerStats player : holder.getPlayerStats()) {
            // A null name starts the line empty, with the stats still added after it.
            StringBuilder line = new StringBuilder(player.getName() == null ? "" : player.getName());
            List<String> values = player.getOrderedStats();
            // Stops at the shorter list, so a player with 3 values but only 2 stat names shows 2
            // stats. Two spaces go before the first stat and a comma before each later one.
            for (int i = 0; i < values.size() && i < statNames.size(); i++) {
                line.append(i == 0 ? "  " : ", ").append(statNames.get(i)).append(' ').append(values.get(i));
            }
            RobotoTextView row = new RobotoTextView(context);
            row.setText(line);
            row.setTextAppearance(context, R.style.global_body_text);
            rows.addView(row);
        }
    }
}
