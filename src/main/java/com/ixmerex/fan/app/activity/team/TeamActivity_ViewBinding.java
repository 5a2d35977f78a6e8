/*
 * Wires TeamActivity's ad container, static and DFP ads, toolbar, tab layout, view pager and
 * progress bar from its window's decor view, or from a given root, and nulls all of them on
 * unbind, which may be called only once.
 */
package com.ixmerex.fan.app.activity.team;

import android.view.View;
import com.ixmerex.fan.app.widget.DFPAd;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.ixmerex.fan.app.widget.StaticAd;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target, View source) {
    this.target = target;

    // These lookups are required. If the layout lacks one of these ids, the constructor throws,
    // and only the fields before it have been set.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", RelativeLayout.class);
    target.staticAd = Utils.findRequiredViewAsType(source, R.id.team_detail_static_ad, "field 'staticAd'", StaticAd.class);
    target.dfpAd = Utils.findRequiredViewAsType(source, R.id.team_detail_dfp_ad, "field 'dfpAd'", DFPAd.class);
    // The toolbar and tab layout are optional lookups, so a layout without them leaves these
    // fields null and callers have to check.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.team_view_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.team_view_pager, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails the check above instead of
    // nulling again.
    this.target = null;

    target.adContainer = null;
    target.staticAd = null;
    target.dfpAd = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.progressBar = null;
  }
}
