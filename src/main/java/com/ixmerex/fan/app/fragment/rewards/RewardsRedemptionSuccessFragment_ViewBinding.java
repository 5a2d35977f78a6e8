/*
 * Connects a RewardsRedemptionSuccessFragment to its view. After the base binding wires the shared
 * screen, the points_spent_message text view is stored in pointsMessage. unbind clears it, then
 * the base fields.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class RewardsRedemptionSuccessFragment_ViewBinding extends RewardsBaseFragment_ViewBinding {
  private RewardsRedemptionSuccessFragment target;

  @UiThread
  public RewardsRedemptionSuccessFragment_ViewBinding(RewardsRedemptionSuccessFragment target, View source) {
    super(target, source);

    this.target = target;

    target.pointsMessage = Utils.findRequiredViewAsType(source, R.id.points_spent_message, "field 'pointsMessage'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    RewardsRedemptionSuccessFragment target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointsMessage = null;

    super.unbind();
  }
}
