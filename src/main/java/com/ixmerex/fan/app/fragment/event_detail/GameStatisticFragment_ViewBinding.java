/*
 * Finds the four views of the statistics fragment's layout and stores them in its fields, then
 * clears them again in unbind. Every lookup is required, so a layout lacking one of these ids or
 * holding the wrong view type makes construction fail. There is no base binding, so unbind only
 * nulls these four fields, and @CallSuper means any subclass that overrides it must still call it.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class GameStatisticFragment_ViewBinding implements Unbinder {
  private GameStatisticFragment target;

  @UiThread
  public GameStatisticFragment_ViewBinding(GameStatisticFragment target, View source) {
    // Kept so that unbind can reach the fragment; null means the bindings are already cleared.
    this.target = target;

    target.gameStatRecyclerView = Utils.findRequiredViewAsType(source, R.id.gameStatList, "field 'gameStatRecyclerView'", RecyclerView.class);
    target.periodStatRecyclerView = Utils.findRequiredViewAsType(source, R.id.periodStatList, "field 'periodStatRecyclerView'", RecyclerView.class);
    target.gameScoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.gameScoreList, "field 'gameScoreRecyclerView'", RecyclerView.class);
    target.gameScoreContainer = Utils.findRequiredViewAsType(source, R.id.gameScoreContainer, "field 'gameScoreContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameStatisticFragment target = this.target;
    // A second call to unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after they are destroyed.
    target.gameStatRecyclerView = null;
    target.periodStatRecyclerView = null;
    target.gameScoreRecyclerView = null;
    target.gameScoreContainer = null;
  }
}
