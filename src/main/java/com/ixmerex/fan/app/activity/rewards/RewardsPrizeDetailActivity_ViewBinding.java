/*
 * Assigns RewardsPrizeDetailActivity's toolbar and right-hand toolbar text from the given view
 * tree, and clears them again in unbind.
 */
package com.ixmerex.fan.app.activity.rewards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class RewardsPrizeDetailActivity_ViewBinding implements Unbinder {
  private RewardsPrizeDetailActivity target;

  @UiThread
  public RewardsPrizeDetailActivity_ViewBinding(RewardsPrizeDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardsPrizeDetailActivity_ViewBinding(RewardsPrizeDetailActivity target, View source) {
    this.target = target;

    // Both lookups are optional and leave null when the id is absent, which matches the null
    // checks in the activity.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRightText = Utils.findOptionalViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", RobotoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsPrizeDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarRightText = null;
  }
}
