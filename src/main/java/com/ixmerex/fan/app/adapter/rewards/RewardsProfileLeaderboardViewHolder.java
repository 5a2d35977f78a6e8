/*
 * Holds one leaderboard row and writes a user's rank, name and points into three text views that
 * ButterKnife binds in the constructor.
 */
package com.ixmerex.fan.app.adapter.rewards;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.rewards.fragments.LeaderBoardUser;

public class RewardsProfileLeaderboardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rewards_leaderboard_number)
    RobotoTextView number;
    @BindView(R.id.rewards_leaderboard_points)
    RobotoTextView points;
    @BindView(R.id.rewards_leaderboard_name)
    RobotoTextView name;

    public RewardsProfileLeaderboardViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Populate the ViewHolder with the information from a leaderboard user
     */
    public void bind(LeaderBoardUser user) {
        // Rank and points are formatted with Integer.toString, so no digit grouping appears: 1500
        // shows as 1500.
        number.setText(Integer.toString(user.getRank()));
        name.setText(user.getName());
        points.setText(Integer.toString(user.getPoints()));
    }
}
