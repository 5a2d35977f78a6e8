/*
 * Connects the leaderboard holder's number, name and points fields to their views by id and clears
 * them on unbind. A missing or wrongly typed view makes construction throw, and only the first
 * unbind call succeeds.
 */
package com.ixmerex.fan.app.adapter.rewards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class RewardsProfileLeaderboardViewHolder_ViewBinding implements Unbinder {
  private RewardsProfileLeaderboardViewHolder target;

  @UiThread
  public RewardsProfileLeaderboardViewHolder_ViewBinding(
      RewardsProfileLeaderboardViewHolder target, View source) {
    this.target = target;

    target.number = Utils.findRequiredViewAsType(source, R.id.rewards_leaderboard_number, "field 'number'", RobotoTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.rewards_leaderboard_name, "field 'name'", RobotoTextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.rewards_leaderboard_points, "field 'points'", RobotoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsProfileLeaderboardViewHolder target = this.target;
    // target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting the three fields leaves the holder without references to the row's views.
    target.number = null;
    target.name = null;
    target.points = null;
  }
}
