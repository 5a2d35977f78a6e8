/*
 * Connects RewardsRedemptionActivity's optional toolbar and right-hand toolbar text to views found
 * under a source view, and clears them again on unbind. The one-argument constructor searches the
 * activity window's decor view, so it must run after the content view is set.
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

public class RewardsRedemptionActivity_ViewBinding implements Unbinder {
  private RewardsRedemptionActivity target;

  @UiThread
  public RewardsRedemptionActivity_ViewBinding(RewardsRedemptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardsRedemptionActivity_ViewBinding(RewardsRedemptionActivity target, View source) {
    this.target = target;

    // The optional lookups leave a field null when the layout has no such view, which is why the
    // activity checks both for null.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRightText = Utils.findOptionalViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", RobotoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsRedemptionActivity target = this.target;
    // Unbinding works only once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarRightText = null;
  }
}
