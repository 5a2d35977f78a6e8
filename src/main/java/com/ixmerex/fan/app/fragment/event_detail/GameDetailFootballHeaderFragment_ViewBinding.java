/*
 * Binds GameDetailFootballHeaderFragment's possession icons, timeout wrappers and timeout icon
 * lists to an inflated layout, after the parent binding has filled the inherited header views.
 * unbind clears these fields before handing over to the parent.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class GameDetailFootballHeaderFragment_ViewBinding extends GameDetailBaseHeaderFragment_ViewBinding {
  private GameDetailFootballHeaderFragment target;

  @UiThread
  public GameDetailFootballHeaderFragment_ViewBinding(GameDetailFootballHeaderFragment target,
      View view) {
    super(target, view);

    this.target = target;

    // Each required lookup fails immediately on an absent id or a mismatched view type.
    target.rightPossession = Utils.findRequiredViewAsType(view, R.id.rightPossession, "field 'rightPossession'", ImageView.class);
    target.leftPossession = Utils.findRequiredViewAsType(view, R.id.leftPossession, "field 'leftPossession'", ImageView.class);
    target.leftTimeoutWrapper = Utils.findRequiredViewAsType(view, R.id.leftTimeoutWrapper, "field 'leftTimeoutWrapper'", LinearLayout.class);
    target.rightTimeoutWrapper = Utils.findRequiredViewAsType(view, R.id.rightTimeoutWrapper, "field 'rightTimeoutWrapper'", LinearLayout.class);
    // Each list is built from three required lookups in TO1, TO2, TO3 order. Required lookups fail
    // rather than return null, so the null filtering keeps all three icons in the order
    // setTimeouts counts through.
    target.rightTimeouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(view, R.id.rightTO1, "field 'rightTimeouts'", ImageView.class), Utils.findRequiredViewAsType(view, R.id.rightTO2, "field 'rightTimeouts'", ImageView.class), Utils.findRequiredViewAsType(view, R.id.rightTO3, "field 'rightTimeouts'", ImageView.class));
    target.leftTimeouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(view, R.id.leftTO1, "field 'leftTimeouts'", ImageView.class), Utils.findRequiredViewAsType(view, R.id.leftTO2, "field 'leftTimeouts'", ImageView.class), Utils.findRequiredViewAsType(view, R.id.leftTO3, "field 'leftTimeouts'", ImageView.class));
  }

  @Override
  public void unbind() {
    GameDetailFootballHeaderFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightPossession = null;
    target.leftPossession = null;
    target.leftTimeoutWrapper = null;
    target.rightTimeoutWrapper = null;
    target.rightTimeouts = null;
    target.leftTimeouts = null;

    super.unbind();
  }
}
