/*
 * Connects the history holder's three text fields to their views by id and clears them again on
 * unbind. Construction throws if a required view is missing or is not a RobotoTextView, and unbind
 * may succeed only once per binding object.
 */
package com.ixmerex.fan.app.adapter.rewards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class RewardsProfileHistoryViewHolder_ViewBinding implements Unbinder {
  private RewardsProfileHistoryViewHolder target;

  @UiThread
  public RewardsProfileHistoryViewHolder_ViewBinding(RewardsProfileHistoryViewHolder target,
      View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.rewards_history_list_type, "field 'type'", RobotoTextView.class);
    target.eventInfo = Utils.findRequiredViewAsType(source, R.id.rewards_history_list_event, "field 'eventInfo'", RobotoTextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.rewards_history_list_points, "field 'points'", RobotoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsProfileHistoryViewHolder target = this.target;
    // The first unbind nulls target, so a repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.type = null;
    target.eventInfo = null;
    target.points = null;
  }
}
