/*
 * Wires RewardsHistoryFragment to its layout: it fills the three view fields and sends clicks on
 * the check-in row, icon and text all to checkInButton. The clickable views are kept so unbind can
 * remove their listeners, which drops those listeners' references to the fragment.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class RewardsHistoryFragment_ViewBinding implements Unbinder {
  private RewardsHistoryFragment target;

  /**
   * Held only so unbind can clear its click listener; the two fields below serve the same purpose.
   */
  private View viewCheckIn;

  private View viewCheckInIcon;

  private View viewCheckInText;

  @UiThread
  public RewardsHistoryFragment_ViewBinding(final RewardsHistoryFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup; the description names the method, so an error for a
    // missing id points to checkInButton.
    View view;
    target.gameTime = Utils.findRequiredViewAsType(source, R.id.rewards_game_time, "field 'gameTime'", RobotoTextView.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.rewards_history_list, "field 'historyList'", RecyclerView.class);
    target.pointsSummary = Utils.findRequiredViewAsType(source, R.id.rewards_history_points_summary, "field 'pointsSummary'", RobotoTextView.class);
    view = Utils.findRequiredView(source, R.id.rewards_check_in, "method 'checkInButton'");
    viewCheckIn = view;
    // A debouncing listener drops clicks that arrive before the previous one has been handled on
    // the main thread, so a quick double tap does not run checkInButton twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.checkInButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.rewards_check_in_icon, "method 'checkInButton'");
    viewCheckInIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.checkInButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.rewards_check_in_text, "method 'checkInButton'");
    viewCheckInText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.checkInButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsHistoryFragment target = this.target;
    // A second unbind throws. After the first, the fields are null and the check-in views no
    // longer hold listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTime = null;
    target.historyList = null;
    target.pointsSummary = null;

    viewCheckIn.setOnClickListener(null);
    viewCheckIn = null;
    viewCheckInIcon.setOnClickListener(null);
    viewCheckInIcon = null;
    viewCheckInText.setOnClickListener(null);
    viewCheckInText = null;
  }
}
