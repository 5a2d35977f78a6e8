/*
 * Adds RewardsIntroFragment's title, body and container views on top of the base binding. The
 * super constructor binds the base fields first. unbind clears this class's fields and then calls
 * the base unbind, and each level keeps its own target so each can be cleared only once.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class RewardsIntroFragment_ViewBinding extends RewardsBaseFragment_ViewBinding {
  private RewardsIntroFragment target;

  @UiThread
  public RewardsIntroFragment_ViewBinding(RewardsIntroFragment target, View source) {
    super(target, source);

    this.target = target;

    target.introTitle = Utils.findRequiredViewAsType(source, R.id.intro_header, "field 'introTitle'", TextView.class);
    target.introText = Utils.findRequiredViewAsType(source, R.id.intro_text, "field 'introText'", TextView.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container, "field 'parentContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A second call throws here, before the base unbind runs.
    RewardsIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introTitle = null;
    target.introText = null;
    target.parentContainer = null;

    super.unbind();
  }
}
