/*
 * Binds a TeamDetail's views from its inflated layout and connects four click targets (schedule,
 * following preferences, tickets, news) to the matching TeamDetail methods. The constructor looks
 * up each required view by id and throws when one is missing or has the wrong type. The four
 * clickable views are kept in fields so that unbind can detach their listeners. unbind nulls every
 * bound field, removes the listeners and drops the target, so a second call throws.
 */
package com.ixmerex.fan.app.fragment.team;

import android.view.View;
import com.wefika.flowlayout.FlowLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.devspark.robototextview.widget.RobotoTextView;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.fan.app.R;

public class TeamDetail_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private TeamDetail target;
  /**
   * This and the next three view fields are held only so that unbind can remove their click
   * listeners.
   */
  private View viewgoto_schedule;
  private View viewteamPreferencesFollowingContainer;
  private View viewgoto_tickets;
  private View viewgoto_news;

  @UiThread
  public TeamDetail_ViewBinding(TeamDetail target, View source) {
    this.target = target;

    target.titleImage = Utils.findRequiredViewAsType(source, R.id.titleImage, "field 'titleImage'", ImageView.class);
    target.imageOverlay = Utils.findRequiredView(source, R.id.image_overlay, "field 'imageOverlay'");
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", RobotoTextView.class);
    target.sportIcon = Utils.findRequiredViewAsType(source, R.id.sportIcon, "field 'sportIcon'", ImageView.class);
    target.titleWinLossRecord = Utils.findRequiredViewAsType(source, R.id.titleWinLossRecord, "field 'titleWinLossRecord'", RobotoTextView.class);
    target.teamPreferencesFollowingText = Utils.findRequiredViewAsType(source, R.id.teamPreferencesFollowingText, "field 'teamPreferencesFollowingText'", RobotoTextView.class);
    target.teamPreferencesFollowingContainer = Utils.findRequiredViewAsType(source, R.id.teamPreferencesFollowingContainer, "field 'teamPreferencesFollowingContainer'", LinearLayout.class);
    target.teamPreferencesFollowingIcon = Utils.findRequiredViewAsType(source, R.id.teamPreferencesFollowingIcon, "field 'teamPreferencesFollowingIcon'", ImageView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", WebView.class);
    // The goto_tickets view is both this field and, further down, the gotoTeamTickets click
    // target; goto_news and teamPreferencesFollowingContainer are shared the same way.
    target.gotoTicketsContainer = Utils.findRequiredViewAsType(source, R.id.goto_tickets, "field 'gotoTicketsContainer'", RelativeLayout.class);
    target.generalLinksContainer = Utils.findRequiredViewAsType(source, R.id.generalLinksContainer, "field 'generalLinksContainer'", LinearLayout.class);
    target.statsLayout = Utils.findRequiredViewAsType(source, R.id.statsLayout, "field 'statsLayout'", FlowLayout.class);
    target.statsContainer = Utils.findRequiredViewAsType(source, R.id.statsContainer, "field 'statsContainer'", LinearLayout.class);
    target.categoryLeaderItems = Utils.findRequiredViewAsType(source, R.id.categoryLeaderItems, "field 'categoryLeaderItems'", LinearLayout.class);
    target.statsLabel = Utils.findRequiredViewAsType(source, R.id.statsLabel, "field 'statsLabel'", RobotoTextView.class);
    target.categoryLeadersLabel = Utils.findRequiredViewAsType(source, R.id.categoryLeadersLabel, "field 'categoryLeadersLabel'", RobotoTextView.class);
    target.newsContainer = Utils.findRequiredViewAsType(source, R.id.goto_news, "field 'newsContainer'", RelativeLayout.class);
    target.teamPreferences = Utils.findRequiredViewAsType(source, R.id.teamPreferences, "field 'teamPreferences'", RelativeLayout.class);
    // The description string names the bound method and appears in the exception message if the
    // view is missing.
    View viewgoto_schedule_ = Utils.findRequiredView(source, R.id.goto_schedule, "method 'gotoSchedule'");
    this.viewgoto_schedule = viewgoto_schedule_;
    // DebouncingOnClickListener ignores clicks that come in while an earlier debounced click is
    // still being handled, so a quick double tap calls gotoSchedule only once.
    viewgoto_schedule_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the TeamDetail passed to the constructor rather than the field, which unbind
        // clears.
        target.gotoSchedule();
      }
    });
    View viewteamPreferencesFollowingContainer_ = Utils.findRequiredView(source, R.id.teamPreferencesFollowingContainer, "method 'gotoTeamPreferences'");
    this.viewteamPreferencesFollowingContainer = viewteamPreferencesFollowingContainer_;
    viewteamPreferencesFollowingContainer_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTeamPreferences();
      }
    });
    View viewgoto_tickets_ = Utils.findRequiredView(source, R.id.goto_tickets, "method 'gotoTeamTickets'");
    this.viewgoto_tickets = viewgoto_tickets_;
    viewgoto_tickets_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTeamTickets();
      }
    });
    View viewgoto_news_ = Utils.findRequiredView(source, R.id.goto_news, "method 'gotoTeamNews'");
    this.viewgoto_news = viewgoto_news_;
    viewgoto_news_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTeamNews();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops TeamDetail from holding on to the old view hierarchy.
    target.titleImage = null;
    target.imageOverlay = null;
    target.teamName = null;
    target.sportIcon = null;
    target.titleWinLossRecord = null;
    target.teamPreferencesFollowingText = null;
    target.teamPreferencesFollowingContainer = null;
    target.teamPreferencesFollowingIcon = null;
    target.details = null;
    target.gotoTicketsContainer = null;
    target.generalLinksContainer = null;
    target.statsLayout = null;
    target.statsContainer = null;
    target.categoryLeaderItems = null;
    target.statsLabel = null;
    target.categoryLeadersLabel = null;
    target.newsContainer = null;
    target.teamPreferences = null;
    // Removing each listener before dropping the view keeps a later click on that view from
    // reaching TeamDetail after unbind.
    viewgoto_schedule.setOnClickListener(null);
    viewgoto_schedule = null;
    viewteamPreferencesFollowingContainer.setOnClickListener(null);
    viewteamPreferencesFollowingContainer = null;
    viewgoto_tickets.setOnClickListener(null);
    viewgoto_tickets = null;
    viewgoto_news.setOnClickListener(null);
    viewgoto_news = null;
  }
}
