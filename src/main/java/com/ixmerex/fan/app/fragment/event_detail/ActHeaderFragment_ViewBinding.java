/*
 * Fills the three view fields of ActHeaderFragment from an inflated layout and clears them again
 * on unbind. The constructor looks up each view by id and class and fails if one is missing or of
 * the wrong type. Unbind works only once: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class ActHeaderFragment_ViewBinding implements Unbinder {
  private ActHeaderFragment target;

  @UiThread
  public ActHeaderFragment_ViewBinding(ActHeaderFragment target, View source) {
    this.target = target;

    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
    target.actName = Utils.findRequiredViewAsType(source, R.id.act_name, "field 'actName'", RobotoTextView.class);
    target.teamIcon = Utils.findRequiredViewAsType(source, R.id.team_icon, "field 'teamIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActHeaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImage = null;
    target.actName = null;
    target.teamIcon = null;
  }
}
