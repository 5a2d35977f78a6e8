/*
 * Connects SplashActivity's ten view fields to the views in its layout by id, and unbind sets them
 * all back to null. The activity must already have its content view set, since the lookup starts
 * at the window.
 */
package com.ixmerex.fan.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.widget.CustomCirclePageIndicator;
import com.ixmerex.fan.app.widget.CustomViewPager;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the search root, so setContentView has to run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when its id is missing, and the
    // typed lookups also check the view's class.
    target.imgFooter = Utils.findRequiredView(source, R.id.imgFooter, "field 'imgFooter'");
    target.splashBackground = Utils.findRequiredView(source, R.id.splashBackground, "field 'splashBackground'");
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", ImageView.class);
    target.onboardingWorkflow = Utils.findRequiredView(source, R.id.onboardingWorkflow, "field 'onboardingWorkflow'");
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CustomCirclePageIndicator.class);
    target.viewPagerEndText = Utils.findRequiredViewAsType(source, R.id.rtv_viewPager_endText, "field 'viewPagerEndText'", RobotoTextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    target.progressMessage = Utils.findRequiredViewAsType(source, R.id.progressMessages, "field 'progressMessage'", TextView.class);
    target.viewPagerEndTextWrapper = Utils.findRequiredViewAsType(source, R.id.viewPager_endTextWrapper, "field 'viewPagerEndTextWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFooter = null;
    target.splashBackground = null;
    target.noData = null;
    target.onboardingWorkflow = null;
    target.pager = null;
    target.indicator = null;
    target.viewPagerEndText = null;
    target.rootLayout = null;
    target.progressMessage = null;
    target.viewPagerEndTextWrapper = null;
  }
}
