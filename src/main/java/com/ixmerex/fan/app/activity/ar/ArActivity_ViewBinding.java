/*
 * Looks up ArActivity's content container and progress bar in the given view tree and assigns them
 * to the activity, after the BaseActivity binding has bound its own views; unbind reverses this.
 */
package com.ixmerex.fan.app.activity.ar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity_ViewBinding;

public class ArActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArActivity target;

  @UiThread
  public ArActivity_ViewBinding(ArActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArActivity_ViewBinding(ArActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required: a missing id or a wrong view type throws instead of leaving the
    // field null.
    target.contentArea = Utils.findRequiredViewAsType(source, R.id.ar_launch_content, "field 'contentArea'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ArActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentArea = null;
    target.progressBar = null;

    // This class's fields are cleared before the base binding clears its own.
    super.unbind();
  }
}
