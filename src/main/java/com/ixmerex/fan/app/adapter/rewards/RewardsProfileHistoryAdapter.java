/*
 * Feeds a list of reward credits and debits into RecyclerView rows. Each row inflates the history
 * layout and hands its record to RewardsProfileHistoryViewHolder.bind. The constructor keeps the
 * caller's list itself rather than a copy, so addItem changes that same list, while addItems swaps
 * in a different one; both redraw every row.
 */
package com.ixmerex.fan.app.adapter.rewards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.rewards.RewardsCreditDebit;

import java.util.ArrayList;

public class RewardsProfileHistoryAdapter extends RecyclerView.Adapter<RewardsProfileHistoryViewHolder> {
    //List of credits debits
    private ArrayList<RewardsCreditDebit> data;
    /**
     * Passed to each holder, which reads string resources and the sport arrays from it.
     */
    private Context context;

    public RewardsProfileHistoryAdapter(Context context, ArrayList<RewardsCreditDebit> data) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public RewardsProfileHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached here; RecyclerView
        // attaches it when it places the holder.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rewards_history_list_item, parent, false);
        return new RewardsProfileHistoryViewHolder(context, v);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardsProfileHistoryViewHolder holder, int position) {
        // Position is always below getItemCount, which reads the same list.
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Add a single item to adapter and notify
     */
    public void addItem(RewardsCreditDebit item) {
        // Appends to the end of the held list; the full data-set notification rebinds every
        // visible row rather than only the new one.
        data.add(item);
        notifyDataSetChanged();
    }

    /**
     * Replace the list of items and notify.
     */
    public void addItems(ArrayList<RewardsCreditDebit> data) {
        // Keeps the passed list itself, so later changes the caller makes to it change what the
        // adapter reports.
        this.data = data;
        notifyDataSetChanged();
    }
}
