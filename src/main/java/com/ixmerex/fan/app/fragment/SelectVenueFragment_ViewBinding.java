/*
 * Binds SelectVenueFragment's arena RecyclerView from the inflated layout and clears it on unbind.
 * A missing id throws during binding rather than leaving the field null.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class SelectVenueFragment_ViewBinding implements Unbinder {
  private SelectVenueFragment target;

  @UiThread
  public SelectVenueFragment_ViewBinding(SelectVenueFragment target, View source) {
    this.target = target;

    target.arenaList = Utils.findRequiredViewAsType(source, R.id.arenaList, "field 'arenaList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVenueFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arenaList = null;
  }
}
