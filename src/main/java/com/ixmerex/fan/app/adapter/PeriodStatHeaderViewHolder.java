/*
 * Row holder for the period-stat header that looks up the home and away team icon views once, so
 * binding code can set images without repeated findViewById calls.
 */
package com.ixmerex.fan.app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;

public class PeriodStatHeaderViewHolder extends RecyclerView.ViewHolder {

    ImageView homeTeamIcon;
    ImageView awayTeamIcon;


    public PeriodStatHeaderViewHolder(View itemView) {
        super(itemView);
        homeTeamIcon = (ImageView) itemView.findViewById(R.id.homeTeamIcon);
        awayTeamIcon = (ImageView) itemView.findViewById(R.id.awayTeamIcon);

    }
}
