/*
 * Connects a RewardsProfileFragment to its inflated view. The base binding first wires the shared
 * rewards screen. Then the four profile text views, the ad container, the static ad, the pager and
 * the tabs are found by id and stored in the fragment, and unbinding reverses this.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.widget.StaticAd;
import com.google.android.material.tabs.TabLayout;

public class RewardsProfileFragment_ViewBinding extends RewardsBaseFragment_ViewBinding {
  private RewardsProfileFragment target;

  @UiThread
  public RewardsProfileFragment_ViewBinding(RewardsProfileFragment target, View source) {
    // The base binding must run first, so the inherited views exist before the fragment uses them.
    super(target, source);

    this.target = target;

    target.username = Utils.findRequiredViewAsType(source, R.id.rewards_profile_username, "field 'username'", RobotoTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.rewards_profile_name, "field 'name'", RobotoTextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.rewards_profile_points, "field 'points'", RobotoTextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.rewards_profile_email, "field 'email'", RobotoTextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", RelativeLayout.class);
    target.staticAd = Utils.findRequiredViewAsType(source, R.id.staticAd, "field 'staticAd'", StaticAd.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.rewards_view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.rewards_view_tabs, "field 'tabLayout'", TabLayout.class);
  }

  /**
   * Clears this class's fields before passing on to the base binding. A repeat call throws because
   * target is already null.
   */
  @Override
  public void unbind() {
    RewardsProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.name = null;
    target.points = null;
    target.email = null;
    target.adContainer = null;
    target.staticAd = null;
    target.viewPager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
