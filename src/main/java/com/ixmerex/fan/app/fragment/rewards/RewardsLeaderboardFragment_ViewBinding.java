/*
 * Connects the fragment's leaderboard field to the RecyclerView with id
 * rewards_leaderboard_recyclerview in the given view, and clears that reference again on unbind.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class RewardsLeaderboardFragment_ViewBinding implements Unbinder{
    private RewardsLeaderboardFragment target;

    @UiThread
    public RewardsLeaderboardFragment_ViewBinding(RewardsLeaderboardFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView, naming the field in the message.
        target.leaderboard = Utils.findRequiredViewAsType(source, R.id.rewards_leaderboard_recyclerview, "field 'leaderboard'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RewardsLeaderboardFragment target = this.target;
        // A second unbind fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leaderboard = null;
    }
}
