/*
 * Connects the drawer fragment's inflated layout to its fields and routes taps on thirteen drawer
 * views to the fragment's single onClick method. The constructor looks up each view by id and
 * stores it on the target. Every clickable view also gets a debouncing listener, and a reference
 * to it is kept here so unbind can detach that listener later. unbind reverses the work: it nulls
 * the target's fields, removes every listener and leaves the binding spent, so a second call
 * throws.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class DrawerFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value here is how unbind detects that it already ran.
   */
  private DrawerFragment target;

  /**
   * The view* fields exist only so unbind can remove the listeners attached in the constructor.
   * Four of them (redeemables, feedback, notification settings and the exit button) have no
   * matching field on the fragment, so this class is the only place they are referenced.
   */
  private View viewLogoDrawerSponsor;

  private View viewEventTracking;

  private View viewAffiliation;

  private View viewSection;

  private View viewRewards;

  private View viewResetOnboarding;

  private View viewResetRewardsSignup;

  private View viewLightshow;

  private View viewFooter;

  private View viewRedeemables;

  private View viewFeedback;

  private View viewNotificationSettings;

  private View viewDrawerExit;

  @UiThread
  public DrawerFragment_ViewBinding(final DrawerFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found once, cast for the field, stored for
    // unbind, and then given its listener.
    View view;
    target.drawerTopLayout = Utils.findRequiredViewAsType(source, R.id.drawer_top_layout, "field 'drawerTopLayout'", RelativeLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", RobotoTextView.class);
    target.lastUpdate = Utils.findRequiredViewAsType(source, R.id.lastUpdate, "field 'lastUpdate'", RobotoTextView.class);
    view = Utils.findRequiredView(source, R.id.logo_drawer_sponsor, "field 'logoDrawerSponsor' and method 'onClick'");
    target.logoDrawerSponsor = Utils.castView(view, R.id.logo_drawer_sponsor, "field 'logoDrawerSponsor'", ImageView.class);
    viewLogoDrawerSponsor = view;
    // Because it uses DebouncingOnClickListener, rapid repeat taps are filtered before doClick
    // runs, so a double tap does not run the drawer action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same target.onClick, so the fragment must tell actions
        // apart by v's id. A new clickable drawer item needs a branch there as well as a binding
        // here.
        target.onClick(v);
      }
    });
    target.versionInfo = Utils.findRequiredViewAsType(source, R.id.version_info, "field 'versionInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_event_tracking, "field 'eventTrackingDrawerItem' and method 'onClick'");
    target.eventTrackingDrawerItem = Utils.castView(view, R.id.ll_event_tracking, "field 'eventTrackingDrawerItem'", LinearLayout.class);
    viewEventTracking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_affiliation, "field 'demographicsDrawerItem' and method 'onClick'");
    target.demographicsDrawerItem = Utils.castView(view, R.id.ll_affiliation, "field 'demographicsDrawerItem'", LinearLayout.class);
    viewAffiliation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_section, "field 'sectionsDrawerItem' and method 'onClick'");
    target.sectionsDrawerItem = Utils.castView(view, R.id.ll_section, "field 'sectionsDrawerItem'", LinearLayout.class);
    viewSection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scroll view is bound for layout access only and gets no click listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.drawer_scroll_layout, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.rewards, "field 'rewards' and method 'onClick'");
    target.rewards = Utils.castView(view, R.id.rewards, "field 'rewards'", LinearLayout.class);
    viewRewards = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_onboarding, "field 'resetOnboarding' and method 'onClick'");
    target.resetOnboarding = Utils.castView(view, R.id.reset_onboarding, "field 'resetOnboarding'", LinearLayout.class);
    viewResetOnboarding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_rewards_signup, "field 'resetRewardsSignup' and method 'onClick'");
    target.resetRewardsSignup = Utils.castView(view, R.id.reset_rewards_signup, "field 'resetRewardsSignup'", LinearLayout.class);
    viewResetRewardsSignup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lightshow, "field 'lightshow' and method 'onClick'");
    target.lightshow = Utils.castView(view, R.id.lightshow, "field 'lightshow'", LinearLayout.class);
    viewLightshow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lightshow_label = Utils.findRequiredViewAsType(source, R.id.lightshow_label, "field 'lightshow_label'", RobotoTextView.class);
    target.ticketsAndPassesContainer = Utils.findRequiredViewAsType(source, R.id.tickets_and_passes_container, "field 'ticketsAndPassesContainer'", LinearLayout.class);
    target.inVenue = Utils.findRequiredViewAsType(source, R.id.in_venue_events_container, "field 'inVenue'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.footer, "field 'footer' and method 'onClick'");
    target.footer = Utils.castView(view, R.id.footer, "field 'footer'", RelativeLayout.class);
    viewFooter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The binding is method-only, so no fragment field receives this view; it is only stored here
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.redeemables, "method 'onClick'");
    viewRedeemables = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_settings, "method 'onClick'");
    viewNotificationSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_drawer_exit, "method 'onClick'");
    viewDrawerExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before any other work, so a repeated unbind hits the exception
    // above instead of dereferencing views twice.
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views from a destroyed layout after
    // unbind.
    target.drawerTopLayout = null;
    target.version = null;
    target.lastUpdate = null;
    target.logoDrawerSponsor = null;
    target.versionInfo = null;
    target.eventTrackingDrawerItem = null;
    target.demographicsDrawerItem = null;
    target.sectionsDrawerItem = null;
    target.scrollView = null;
    target.rewards = null;
    target.resetOnboarding = null;
    target.resetRewardsSignup = null;
    target.lightshow = null;
    target.lightshow_label = null;
    target.ticketsAndPassesContainer = null;
    target.inVenue = null;
    target.footer = null;

    // Each anonymous listener captures target, so setting it to null also drops the view's path
    // back to the fragment. These calls assume the constructor completed, because every view*
    // field must be non-null.
    viewLogoDrawerSponsor.setOnClickListener(null);
    viewLogoDrawerSponsor = null;
    viewEventTracking.setOnClickListener(null);
    viewEventTracking = null;
    viewAffiliation.setOnClickListener(null);
    viewAffiliation = null;
    viewSection.setOnClickListener(null);
    viewSection = null;
    viewRewards.setOnClickListener(null);
    viewRewards = null;
    viewResetOnboarding.setOnClickListener(null);
    viewResetOnboarding = null;
    viewResetRewardsSignup.setOnClickListener(null);
    viewResetRewardsSignup = null;
    viewLightshow.setOnClickListener(null);
    viewLightshow = null;
    viewFooter.setOnClickListener(null);
    viewFooter = null;
    viewRedeemables.setOnClickListener(null);
    viewRedeemables = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewNotificationSettings.setOnClickListener(null);
    viewNotificationSettings = null;
    viewDrawerExit.setOnClickListener(null);
    viewDrawerExit = null;
  }
}
