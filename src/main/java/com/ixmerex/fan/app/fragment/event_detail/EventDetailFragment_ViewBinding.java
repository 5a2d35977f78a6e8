/*
 * Binds the event detail fragment's header, tabs, pager, the two ad views and a progress bar from
 * its inflated layout, and later clears them. The constructor lets the base class bind its own
 * views first. It then looks up each view by id in source and assigns it to the target's field.
 * unbind reverses this, nulling each field before handing off to the base unbind.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.BaseFragment_ViewBinding;
import com.ixmerex.fan.app.widget.CustomViewPager;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.app.widget.StaticAd;
import com.google.android.material.tabs.TabLayout;

public class EventDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set only between construction and unbind; null afterward marks the bindings as cleared.
   */
  private EventDetailFragment target;

  @UiThread
  public EventDetailFragment_ViewBinding(EventDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // lacking any of these six views fails at bind time, not on first use.
    target.gameDetailHeader = Utils.findRequiredViewAsType(source, R.id.gameDetailHeader, "field 'gameDetailHeader'", FrameLayout.class);
    target.tabGameDetail = Utils.findRequiredViewAsType(source, R.id.tabs_game_detail, "field 'tabGameDetail'", TabLayout.class);
    target.tabsGameDetailViewPager = Utils.findRequiredViewAsType(source, R.id.tabs_game_detail_view_pager, "field 'tabsGameDetailViewPager'", CustomViewPager.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.detailStaticAd, "field 'adContainer'", StaticAd.class);
    target.dfpAd = Utils.findRequiredViewAsType(source, R.id.detailDfpAd,"field 'dfpAd'", DFPAd.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EventDetailFragment target = this.target;
    // A second unbind fails fast here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameDetailHeader = null;
    target.tabGameDetail = null;
    target.tabsGameDetailViewPager = null;
    target.adContainer = null;
    target.dfpAd = null;
    target.progressBar = null;

    // The base unbind runs last, after this class's own fields are released.
    super.unbind();
  }
}
