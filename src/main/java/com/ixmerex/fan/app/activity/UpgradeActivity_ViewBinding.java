/*
 * Extends BaseActivity's binding with UpgradeActivity's two text fields and the upgrade button's
 * click. The base constructor runs first, so the inherited bindings exist before these. unbind
 * clears these fields and the click listener, then calls super.unbind so the base bindings are
 * cleared last.
 */
package com.ixmerex.fan.app.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class UpgradeActivity_ViewBinding extends BaseActivity_ViewBinding{
  private UpgradeActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View upgradeNowView;

  @UiThread
  public UpgradeActivity_ViewBinding(UpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
    super(target, source);
    this.target = target;

    target.appName = Utils.findRequiredViewAsType(source, R.id.appName, "field 'appName'", RobotoTextView.class);
    target.versionsInfo = Utils.findRequiredViewAsType(source, R.id.versions_info, "field 'versionsInfo'", RobotoTextView.class);

    View v;
    v = Utils.findRequiredView(source, R.id.upgradeNow, "method 'onUpgradeNowClick'");
    upgradeNowView = v;
    // The debouncing listener ignores rapid repeat taps, so a burst of taps triggers
    // onUpgradeNowClick only once.
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgradeNowClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeActivity target = this.target;
    // Guards against a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appName = null;
    target.versionsInfo = null;
    upgradeNowView.setOnClickListener(null);
    upgradeNowView = null;

    super.unbind();
  }
}
