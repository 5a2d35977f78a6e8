/*
 * Binds the map screen's scrim inset, drawer, marker filter sheet, filter list and both ad views
 * into MapActivity's fields, after the base class binds its own. unbind clears them and then calls
 * the base. No click handlers are wired, so no views are held apart from the target.
 */
package com.ixmerex.fan.app.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.app.widget.ScrimInsetsFrameLayout;
import com.ixmerex.fan.app.widget.StaticAd;

public class MapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MapActivity target;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mapScrimInset = Utils.findRequiredViewAsType(source, R.id.mapScrimInset, "field 'mapScrimInset'", ScrimInsetsFrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // Field names differ from their ids here: bottom_sheet feeds markerFilterSheet and filterList
    // feeds markerFilterList. Every lookup is required and throws if the view is absent.
    target.markerFilterSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'markerFilterSheet'", LinearLayout.class);
    target.markerFilterList = Utils.findRequiredViewAsType(source, R.id.filterList, "field 'markerFilterList'", RecyclerView.class);
    target.mapStaticAd = Utils.findRequiredViewAsType(source, R.id.mapStaticAd, "field 'mapStaticAd'", StaticAd.class);
    target.mapDfpAd = Utils.findRequiredViewAsType(source, R.id.mapDfpAd, "field 'mapDfpAd'", DFPAd.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapScrimInset = null;
    target.drawerLayout = null;
    target.markerFilterSheet = null;
    target.markerFilterList = null;
    target.mapStaticAd = null;
    target.mapDfpAd = null;

    super.unbind();
  }
}
