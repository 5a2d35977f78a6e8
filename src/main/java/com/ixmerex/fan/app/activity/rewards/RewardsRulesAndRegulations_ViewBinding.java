/*
 * Fills RewardsRulesAndRegulations' toolbar and right-hand text fields from a source view, by
 * default the activity's decor view, and nulls them on unbind. The default constructor needs the
 * content view already set, or both lookups find nothing.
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

public class RewardsRulesAndRegulations_ViewBinding implements Unbinder {
  private RewardsRulesAndRegulations target;

  @UiThread
  public RewardsRulesAndRegulations_ViewBinding(RewardsRulesAndRegulations target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardsRulesAndRegulations_ViewBinding(RewardsRulesAndRegulations target, View source) {
    this.target = target;

    // When the view is missing, an optional lookup yields null instead of failing, matching the
    // activity's null checks.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRightText = Utils.findOptionalViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", RobotoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsRulesAndRegulations target = this.target;
    // A cleared target marks the binding as spent, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarRightText = null;
  }
}
