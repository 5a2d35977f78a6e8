/*
 * Wires TicketsAndPassesActivity's annotated fields to views found under a root view, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument form accepts any root. The toolbar lookup may yield null, while the other three
 * lookups fail if the id is missing or the view has the wrong type.
 */
package com.ixmerex.fan.app.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class TicketsAndPassesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this also marks that the bindings were cleared.
   */
  private TicketsAndPassesActivity target;

  @UiThread
  public TicketsAndPassesActivity_ViewBinding(TicketsAndPassesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketsAndPassesActivity_ViewBinding(TicketsAndPassesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.doorsList = Utils.findRequiredViewAsType(source, R.id.doors_list, "field 'doorsList'", RecyclerView.class);
    target.ticketmasterContainer = Utils.findRequiredViewAsType(source, R.id.ticketmaster_container, "field 'ticketmasterContainer'", LinearLayout.class);
    target.flashSeatsContainer = Utils.findRequiredViewAsType(source, R.id.flash_seats_container, "field 'flashSeatsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketsAndPassesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.doorsList = null;
    target.ticketmasterContainer = null;
    target.flashSeatsContainer = null;
  }
}
