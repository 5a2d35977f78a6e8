/*
 * Binds the RecyclerView into PlayerStatisticsFragment's field from the inflated view, failing if
 * the id is absent or has another type. unbind nulls the field, and a second call throws because
 * the first call cleared the stored target.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class PlayerStatisticsFragment_ViewBinding implements Unbinder {
  private PlayerStatisticsFragment target;

  @UiThread
  public PlayerStatisticsFragment_ViewBinding(PlayerStatisticsFragment target, View source) {
    this.target = target;

    target.playerStats = Utils.findRequiredViewAsType(source, R.id.playerStats, "field 'playerStats'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerStats = null;
  }
}
