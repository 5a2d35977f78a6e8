/*
 * Row holder for one period line that caches the period label and the home and away stat text
 * views at construction. The fields are package-private, so code in this package fills them
 * directly.
 */
package com.ixmerex.fan.app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class PeriodStatViewHolder extends RecyclerView.ViewHolder {

    RobotoTextView period;
    RobotoTextView homeTeamStat;
    RobotoTextView awayTeamStat;

    public PeriodStatViewHolder(View itemView) {
        super(itemView);

        period = (RobotoTextView) itemView.findViewById(R.id.period);
        homeTeamStat = (RobotoTextView) itemView.findViewById(R.id.homeTeamStat);
        awayTeamStat = (RobotoTextView) itemView.findViewById(R.id.awayTeamStat);

    }
}
