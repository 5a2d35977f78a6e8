/*
 * Wraps an inflated aggregated feed item view as a RecyclerView holder that has no fields or
 * binding logic of its own.
 */
package com.ixmerex.fan.app.adapter.aggregatedfeed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Aggregated Feed RecyclerView Holder
 */
public class AggregatedFeedViewHolder extends RecyclerView.ViewHolder {

    public AggregatedFeedViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
