/*
 * Assigns RewardsHomeActivity's toolbar, right-hand toolbar text, options icon and progress bar
 * from the given view tree; unbind sets them back to null.
 */
package com.ixmerex.fan.app.activity.rewards;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class RewardsHomeActivity_ViewBinding implements Unbinder {
  private RewardsHomeActivity target;

  @UiThread
  public RewardsHomeActivity_ViewBinding(RewardsHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardsHomeActivity_ViewBinding(RewardsHomeActivity target, View source) {
    this.target = target;

    // Optional lookups return null when the id is absent, which is why the activity null-checks
    // toolbar before using it.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRightText = Utils.findOptionalViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", RobotoTextView.class);
    // The progress bar is required, so a layout without it throws here.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.toolbarOptions = Utils.findOptionalViewAsType(source, R.id.toolbar_options, "field 'toolbarOptions'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsHomeActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarRightText = null;
    target.progressBar = null;
    target.toolbarOptions = null;
  }
}
