/*
 * Binds the event media tab fragment's scroll area, description web view, name, date, time, team
 * info rows, check-in views and live-media rows. It also wires three clickable rows to fragment
 * methods. The constructor looks up each view by id in source and keeps the clickable ones both in
 * the fragment and in its own fields. It attaches debouncing listeners to them that call back into
 * the target. unbind nulls every fragment field, detaches the three listeners and then defers to
 * the base class; it may run only once.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.BaseFragment_ViewBinding;

/**
 * This Is Media Page
 * launchWatchGameWindow, launchListenGameWindow, launchTicketmasterWindow perform click functions
 */
public class EventDetailTabMediaFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; the listeners below capture the constructor
   * parameter, not this field.
   */
  private EventDetailTabMediaFragment target;

  /**
   * Kept here so unbind can still reach the three views to remove their listeners after the
   * fragment's own fields have been nulled.
   */
  private View ticketsView;
  private View listenLiveView;
  private View watchLiveView;

  @UiThread
  public EventDetailTabMediaFragment_ViewBinding(EventDetailTabMediaFragment target, View source) {
    super(target, source);

    this.target = target;

    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollLayout, "field 'scrollLayout'", ScrollView.class);
    // The view is fetched untyped first so one instance can be cast into the field, kept for
    // unbind and given a listener; the description names both the field and the method for the
    // error raised when the id is missing.
    View tickets = Utils.findRequiredView(source, R.id.tickets, "field 'getTickets' and method 'launchTicketmasterWindow'");
    target.getTickets = Utils.castView(tickets, R.id.tickets, "field 'getTickets'", RelativeLayout.class);
    ticketsView = tickets;
    // The debouncing listener ignores a tap that follows too closely on one already handled, so a
    // quick double tap calls launchTicketmasterWindow once.
    tickets.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.launchTicketmasterWindow();
      }
    });
    target.rewardsCheckIn = Utils.findRequiredViewAsType(source, R.id.rewards_check_in, "field 'rewardsCheckIn'", RelativeLayout.class);
    target.checkInStatus = Utils.findRequiredViewAsType(source, R.id.check_in_status, "field 'checkInStatus'", RobotoTextView.class);
    target.checkInButtonText = Utils.findRequiredViewAsType(source, R.id.check_in_text, "field 'checkInButtonText'", RobotoTextView.class);
    target.checkInButtonImage = Utils.findRequiredViewAsType(source, R.id.check_in_image, "field 'checkInButtonImage'", ImageView.class);
    // Same pattern as the tickets row: one lookup serves the field, the kept reference and the
    // listener that calls launchListenGameWindow.
    View listenLive= Utils.findRequiredView(source, R.id.listenLive, "field 'listenLive' and method 'launchListenGameWindow'");
    target.listenLive = Utils.castView(listenLive, R.id.listenLive, "field 'listenLive'", RelativeLayout.class);
    listenLiveView = listenLive;
    listenLive.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.launchListenGameWindow();
      }
    });
    // Same pattern again, ending in launchWatchGameWindow.
    View watchLive= Utils.findRequiredView(source, R.id.watchLive, "field 'watchLive' and method 'launchWatchGameWindow'");
    target.watchLive = Utils.castView(watchLive, R.id.watchLive, "field 'watchLive'", RelativeLayout.class);
    watchLiveView = watchLive;
    watchLive.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.launchWatchGameWindow();
      }
    });
    // The remaining views carry no handlers and are only assigned; each must exist with the
    // declared type or binding throws.
    target.formattedDescription = Utils.findRequiredViewAsType(source, R.id.rich_description, "field 'formattedDescription'", WebView.class);
    target.scrollChild = Utils.findRequiredViewAsType(source, R.id.scrollChild, "field 'scrollChild'", RelativeLayout.class);
    target.generalLinksContainer = Utils.findRequiredViewAsType(source, R.id.generalLinksContainer, "field 'generalLinksContainer'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RobotoTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", RobotoTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", RobotoTextView.class);
    target.listenLiveTitle = Utils.findRequiredViewAsType(source, R.id.listenLiveText, "field 'listenLiveTitle'", RobotoTextView.class);
    target.watchLiveTitle = Utils.findRequiredViewAsType(source, R.id.watchLiveText, "field 'watchLiveTitle'", RobotoTextView.class);
    target.teamInfo = Utils.findRequiredViewAsType(source, R.id.teamInfo, "field 'teamInfo'", RelativeLayout.class);
    target.teamInfoIcon = Utils.findRequiredViewAsType(source, R.id.teamInfoIcon, "field 'teamInfoIcon'", ImageView.class);
    target.teamInfoText = Utils.findRequiredViewAsType(source, R.id.teamInfoText, "field 'teamInfoText'", RobotoTextView.class);
    target.teamInfo2 = Utils.findRequiredViewAsType(source, R.id.teamInfo2, "field 'teamInfo2'", RelativeLayout.class);
    target.teamInfo2Icon = Utils.findRequiredViewAsType(source, R.id.teamInfo2Icon, "field 'teamInfo2Icon'", ImageView.class);
    target.teamInfo2Text = Utils.findRequiredViewAsType(source, R.id.teamInfo2Text, "field 'teamInfo2Text'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    EventDetailTabMediaFragment target = this.target;
    // Without this guard a second call would reach setOnClickListener on views already set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollLayout = null;
    target.getTickets = null;
    target.rewardsCheckIn = null;
    target.checkInStatus = null;
    target.checkInButtonText = null;
    target.checkInButtonImage = null;
    target.listenLive = null;
    target.watchLive = null;
    target.formattedDescription = null;
    target.scrollChild = null;
    target.generalLinksContainer = null;
    target.name = null;
    target.date = null;
    target.time = null;
    target.listenLiveTitle = null;
    target.watchLiveTitle = null;
    target.teamInfo = null;
    target.teamInfoIcon = null;
    target.teamInfoText = null;
    target.teamInfo2 = null;
    target.teamInfo2Icon = null;
    target.teamInfo2Text = null;

    // Clearing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it reachable through them.
    ticketsView.setOnClickListener(null);
    ticketsView = null;
    listenLiveView.setOnClickListener(null);
    listenLiveView = null;
    watchLiveView.setOnClickListener(null);
    watchLiveView = null;

    // The base unbind runs only after this class has released its own fields and listeners.
    super.unbind();
  }
}
