/*
 * Holds the row's root view and its three text views, looked up once by id so binding only sets
 * text and the background level.
 */
package com.ixmerex.fan.app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

/**
 * RecyclerView ViewHolder for Game Stats
 */
public class GameStatViewHolder extends RecyclerView.ViewHolder {

    /**
     * The root view is kept so the adapter can change the level of its background drawable.
     */
    View parent;
    RobotoTextView statName;
    RobotoTextView homeStat;
    RobotoTextView awayStat;

    GameStatViewHolder(View parent) {
        super(parent);

        this.parent = parent;
        statName = parent.findViewById(R.id.statName);
        homeStat = parent.findViewById(R.id.homeStat);
        awayStat = parent.findViewById(R.id.awayStat);
    }
}
