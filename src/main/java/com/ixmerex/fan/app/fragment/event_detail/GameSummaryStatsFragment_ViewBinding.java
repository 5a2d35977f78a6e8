/*
 * Connects the fragment's RecyclerView and logo ImageView fields to views looked up by id in the
 * inflated layout, and sets them back to null on unbind.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class GameSummaryStatsFragment_ViewBinding implements Unbinder {
  private GameSummaryStatsFragment target;

  @UiThread
  public GameSummaryStatsFragment_ViewBinding(GameSummaryStatsFragment target, View source) {
    this.target = target;

    target.gameSummaryStats = Utils.findRequiredViewAsType(source, R.id.gameSummaryStats, "field 'gameSummaryStats'", RecyclerView.class);
    // The field named teamLogo is bound to the leftLogo id.
    target.teamLogo = Utils.findRequiredViewAsType(source, R.id.leftLogo, "field 'teamLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameSummaryStatsFragment target = this.target;
    // Nulling target before the fields makes a second unbind call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameSummaryStats = null;
    target.teamLogo = null;
  }
}
