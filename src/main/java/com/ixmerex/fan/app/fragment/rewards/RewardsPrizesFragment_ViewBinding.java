/*
 * Connects a RewardsPrizesFragment to its layout. The constructor finds the
 * rewards_prizes_recycler_view view in the given root and stores it in the fragment's prizes
 * field. unbind drops that reference again.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class RewardsPrizesFragment_ViewBinding implements Unbinder {
  private RewardsPrizesFragment target;

  @UiThread
  public RewardsPrizesFragment_ViewBinding(RewardsPrizesFragment target, View source) {
    this.target = target;

    target.prizes = Utils.findRequiredViewAsType(source, R.id.rewards_prizes_recycler_view, "field 'prizes'", RecyclerView.class);
  }

  @Override
  @CallSuper
  
  public void unbind() {
    RewardsPrizesFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prizes = null;
  }
}
