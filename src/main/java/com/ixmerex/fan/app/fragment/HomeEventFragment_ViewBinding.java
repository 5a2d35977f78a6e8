/*
 * Looks up the fragment's event list and progress bar in the inflated view and stores them in its
 * fields, after the base binding handles its own views. unbind clears them again.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class HomeEventFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeEventFragment target;

  @UiThread
  public HomeEventFragment_ViewBinding(HomeEventFragment target, View source) {
    super(target, source);

    this.target = target;

    target.eventsList = Utils.findRequiredViewAsType(source, R.id.eventsList, "field 'eventsList'", RecyclerView.class);
    target.eventsListProgressBar = Utils.findRequiredViewAsType(source, R.id.eventsListProgressBar, "field 'eventsListProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HomeEventFragment target = this.target;
    // A second unbind throws. Otherwise the target is detached first, then its fields are cleared,
    // and the base binding is released last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventsList = null;
    target.eventsListProgressBar = null;

    super.unbind();
  }
}
