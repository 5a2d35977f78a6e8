/*
 * Connects each annotated field of GameEventViewHolder to its view inside the inflated row, and
 * clears those fields again on unbind. nextEvent and moreEvents are looked up as optional and may
 * be null, which is why bind() checks them for null. Every other view is required, and a missing
 * one makes construction throw. ButterKnife.bind() creates an instance when the holder is
 * constructed.
 */
package com.ixmerex.fan.app.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class GameEventViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind(); a null value marks the bindings as cleared.
   */
  private GameEventViewHolder target;

  @UiThread
  public GameEventViewHolder_ViewBinding(GameEventViewHolder target, View source) {
    this.target = target;

    // Optional lookups return null when the layout has no view with that id.
    target.nextEvent = Utils.findOptionalViewAsType(source, R.id.nextEvent, "field 'nextEvent'", RobotoTextView.class);
    target.moreEvents = Utils.findOptionalViewAsType(source, R.id.moreEvents, "field 'moreEvents'", RobotoTextView.class);
    // Required lookups throw, using the quoted field name in the message, when the id is missing
    // or the view has the wrong type.
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.eventDate, "field 'eventDate'", RobotoTextView.class);
    target.eventToday = Utils.findRequiredViewAsType(source, R.id.eventToday, "field 'eventToday'", RobotoTextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.eventTime, "field 'eventTime'", RobotoTextView.class);
    target.eventResult = Utils.findRequiredViewAsType(source, R.id.eventResult, "field 'eventResult'", RobotoTextView.class);
    target.leftScore = Utils.findRequiredViewAsType(source, R.id.leftScore, "field 'leftScore'", RobotoTextView.class);
    target.dash = Utils.findRequiredViewAsType(source, R.id.dash, "field 'dash'", RobotoTextView.class);
    target.rightScore = Utils.findRequiredViewAsType(source, R.id.rightScore, "field 'rightScore'", RobotoTextView.class);
    target.rightName = Utils.findRequiredViewAsType(source, R.id.rightName, "field 'rightName'", RobotoTextView.class);
    target.tournamentName = Utils.findRequiredViewAsType(source, R.id.tournamentName, "field 'tournamentName'", RobotoTextView.class);
    target.rightLogo = Utils.findRequiredViewAsType(source, R.id.rightLogo, "field 'rightLogo'", ImageView.class);
    target.venueLocation = Utils.findRequiredViewAsType(source, R.id.venueLocation, "field 'venueLocation'", RobotoTextView.class);
    target.sportLogo = Utils.findRequiredViewAsType(source, R.id.sportLogo, "field 'sportLogo'", ImageView.class);
    // Bound as a plain View because the holder only changes its visibility.
    target.scoreLayout = Utils.findRequiredView(source, R.id.scoreLayout, "field 'scoreLayout'");
    target.volleyballSetScoreLayout = Utils.findRequiredViewAsType(source, R.id.volleyballSetScoreLayout, "field 'volleyballSetScoreLayout'", RelativeLayout.class);
    target.rightSetScore = Utils.findRequiredViewAsType(source, R.id.rightSetScore, "field 'rightSetScore'", RobotoTextView.class);
    target.leftSetScore = Utils.findRequiredViewAsType(source, R.id.leftSetScore, "field 'leftSetScore'", RobotoTextView.class);
    target.socialButton = Utils.findRequiredViewAsType(source, R.id.social_home_roundy, "field 'socialButton'", ImageButton.class);
    target.audioButton = Utils.findRequiredViewAsType(source, R.id.audio_home_roundy, "field 'audioButton'", ImageButton.class);
    target.videoButton = Utils.findRequiredViewAsType(source, R.id.video_home_roundy, "field 'videoButton'", ImageButton.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
    target.eventScore = Utils.findRequiredViewAsType(source, R.id.eventScore, "field 'eventScore'", RobotoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameEventViewHolder target = this.target;
    // A second unbind() call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextEvent = null;
    target.moreEvents = null;
    target.eventDate = null;
    target.eventToday = null;
    target.eventTime = null;
    target.eventResult = null;
    target.leftScore = null;
    target.dash = null;
    target.rightScore = null;
    target.rightName = null;
    target.tournamentName = null;
    target.rightLogo = null;
    target.venueLocation = null;
    target.sportLogo = null;
    target.scoreLayout = null;
    target.volleyballSetScoreLayout = null;
    target.rightSetScore = null;
    target.leftSetScore = null;
    target.socialButton = null;
    target.audioButton = null;
    target.videoButton = null;
    target.buttonContainer = null;
    target.eventScore = null;
  }
}
