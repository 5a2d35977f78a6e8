/*
 * Connects a NeutralGameEventViewHolder to the views of its inflated layout through ButterKnife's
 * Unbinder contract. The constructor looks up each annotated view by id and writes it into the
 * holder's package-visible fields, and unbind sets them back to null. nextEvent and moreEvents use
 * the optional lookup, so a layout without those ids leaves them null. Every other id is required,
 * and the lookup throws if the layout lacks it. Any layout passed to the holder's layoutId
 * constructor must therefore contain all the required ids.
 */
package com.ixmerex.fan.app.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class NeutralGameEventViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks a binding that has already been cleared.
   */
  private NeutralGameEventViewHolder target;

  @UiThread
  public NeutralGameEventViewHolder_ViewBinding(NeutralGameEventViewHolder target, View source) {
    this.target = target;

    // Optional lookups: these fields may be null, so code reading them has to allow for a layout
    // without these views.
    target.nextEvent = Utils.findOptionalViewAsType(source, R.id.nextEvent, "field 'nextEvent'", RobotoTextView.class);
    target.moreEvents = Utils.findOptionalViewAsType(source, R.id.moreEvents, "field 'moreEvents'", RobotoTextView.class);
    // Each required lookup checks both presence and type. A missing id or a view of another class
    // throws here, during construction, and not later when the view is first used.
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.eventDate, "field 'eventDate'", RobotoTextView.class);
    target.eventToday = Utils.findRequiredViewAsType(source, R.id.eventToday, "field 'eventToday'", RobotoTextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.eventTime, "field 'eventTime'", RobotoTextView.class);
    target.eventResult = Utils.findRequiredViewAsType(source, R.id.eventResult, "field 'eventResult'", RobotoTextView.class);
    target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", RobotoTextView.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", RobotoTextView.class);
    target.clock = Utils.findRequiredViewAsType(source, R.id.clock, "field 'clock'", RobotoTextView.class);
    target.leftTeamScoreView = Utils.findRequiredViewAsType(source, R.id.leftTeamScore, "field 'leftTeamScoreView'", RobotoTextView.class);
    target.leftTeamPossession = Utils.findRequiredViewAsType(source, R.id.leftTeamPossession, "field 'leftTeamPossession'", ImageView.class);
    target.leftTeamTimeoutWrapper = Utils.findRequiredViewAsType(source, R.id.leftTeamTimeoutWrapper, "field 'leftTeamTimeoutWrapper'", LinearLayout.class);
    target.leftTeamLogo = Utils.findRequiredViewAsType(source, R.id.leftTeamLogo, "field 'leftTeamLogo'", ImageView.class);
    target.leftTeamName = Utils.findRequiredViewAsType(source, R.id.leftTeamName, "field 'leftTeamName'", RobotoTextView.class);
    target.rightTeamScoreView = Utils.findRequiredViewAsType(source, R.id.rightTeamScore, "field 'rightTeamScoreView'", RobotoTextView.class);
    target.rightTeamPossession = Utils.findRequiredViewAsType(source, R.id.rightTeamPossession, "field 'rightTeamPossession'", ImageView.class);
    target.rightTeamTimeoutWrapper = Utils.findRequiredViewAsType(source, R.id.rightTeamTimeoutWrapper, "field 'rightTeamTimeoutWrapper'", LinearLayout.class);
    target.rightTeamLogo = Utils.findRequiredViewAsType(source, R.id.rightTeamLogo, "field 'rightTeamLogo'", ImageView.class);
    target.rightTeamName = Utils.findRequiredViewAsType(source, R.id.rightTeamName, "field 'rightTeamName'", RobotoTextView.class);
    target.socialButton = Utils.findRequiredViewAsType(source, R.id.social_home_roundy, "field 'socialButton'", ImageButton.class);
    target.audioButton = Utils.findRequiredViewAsType(source, R.id.audio_home_roundy, "field 'audioButton'", ImageButton.class);
    target.videoButton = Utils.findRequiredViewAsType(source, R.id.video_home_roundy, "field 'videoButton'", ImageButton.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
    target.logoSport = Utils.findRequiredViewAsType(source, R.id.logo_sport, "field 'logoSport'", ImageView.class);
    target.tournamentName = Utils.findRequiredViewAsType(source, R.id.tournamentName, "field 'tournamentName'", RobotoTextView.class);
    // listFilteringNull builds the list in TO1, TO2, TO3 order. Because all three lookups are
    // required, the list always has three icons, and setTimeouts relies on that order.
    target.leftTeamTimeouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.leftTeamTO1, "field 'leftTeamTimeouts'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.leftTeamTO2, "field 'leftTeamTimeouts'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.leftTeamTO3, "field 'leftTeamTimeouts'", ImageView.class)
    );
    target.rightTeamTimeouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rightTeamTO1, "field 'rightTeamTimeouts'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.rightTeamTO2, "field 'rightTeamTimeouts'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.rightTeamTO3, "field 'rightTeamTimeouts'", ImageView.class)
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    NeutralGameEventViewHolder target = this.target;
    // A second call throws instead of doing nothing, which exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding no longer keeps the
    // holder reachable.
    this.target = null;

    // Nulling every field releases the views, and any later use of them through the holder fails
    // fast with a NullPointerException.
    target.nextEvent = null;
    target.moreEvents = null;
    target.eventDate = null;
    target.eventToday = null;
    target.eventTime = null;
    target.eventResult = null;
    target.vs = null;
    target.period = null;
    target.clock = null;
    target.leftTeamScoreView = null;
    target.leftTeamPossession = null;
    target.leftTeamTimeoutWrapper = null;
    target.leftTeamLogo = null;
    target.leftTeamName = null;
    target.rightTeamScoreView = null;
    target.rightTeamPossession = null;
    target.rightTeamTimeoutWrapper = null;
    target.rightTeamLogo = null;
    target.rightTeamName = null;
    target.socialButton = null;
    target.audioButton = null;
    target.videoButton = null;
    target.buttonContainer = null;
    target.logoSport = null;
    target.tournamentName = null;
    target.leftTeamTimeouts = null;
    target.rightTeamTimeouts = null;
  }
}
