/*
 * Connects a basketball neutral-venue game row's fields to views in its inflated layout. The
 * constructor looks up each view by id in the row view and assigns it to the matching holder
 * field. Per ButterKnife's Utils, the lookup throws when a view is missing or has another type, so
 * a layout change breaks row creation at once rather than later. unbind nulls every field again
 * and may be called only once.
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

/**
 * Keeps the holder only until unbind, which uses it to find the fields to clear.
 */
public class BasketballNeutralGameEventViewHolder_ViewBinding implements Unbinder {
  private BasketballNeutralGameEventViewHolder target;

  /**
   * View lookups and field writes touch the view tree, so this must run on the main thread.
   */
  @UiThread
  public BasketballNeutralGameEventViewHolder_ViewBinding(BasketballNeutralGameEventViewHolder target, View source) {
    this.target = target;

    // The date, time, vs and period labels share ids with their field names.
    target.nextEvent = Utils.findRequiredViewAsType(source, R.id.nextEvent, "field 'nextEvent'", RobotoTextView.class);
    target.moreEvents = Utils.findRequiredViewAsType(source, R.id.moreEvents, "field 'moreEvents'", RobotoTextView.class);
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.eventDate, "field 'eventDate'", RobotoTextView.class);
    target.eventToday = Utils.findRequiredViewAsType(source, R.id.eventToday, "field 'eventToday'", RobotoTextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.eventTime, "field 'eventTime'", RobotoTextView.class);
    target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", RobotoTextView.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", RobotoTextView.class);
    // The score fields' ids drop the "View" suffix of the field names, so renaming either side
    // needs both changed.
    target.rightTeamScoreView = Utils.findRequiredViewAsType(source, R.id.rightTeamScore, "field 'rightTeamScoreView'", RobotoTextView.class);
    target.rightTeamLogo = Utils.findRequiredViewAsType(source, R.id.rightTeamLogo, "field 'rightTeamLogo'", ImageView.class);
    target.rightTeamName = Utils.findRequiredViewAsType(source, R.id.rightTeamName, "field 'rightTeamName'", RobotoTextView.class);
    target.leftTeamScoreView = Utils.findRequiredViewAsType(source, R.id.leftTeamScore, "field 'leftTeamScoreView'", RobotoTextView.class);
    target.leftTeamLogo = Utils.findRequiredViewAsType(source, R.id.leftTeamLogo, "field 'leftTeamLogo'", ImageView.class);
    target.leftTeamName = Utils.findRequiredViewAsType(source, R.id.leftTeamName, "field 'leftTeamName'", RobotoTextView.class);
    // The three round action buttons use ids that differ from the field names.
    target.socialButton = Utils.findRequiredViewAsType(source, R.id.social_home_roundy, "field 'socialButton'", ImageButton.class);
    target.audioButton = Utils.findRequiredViewAsType(source, R.id.audio_home_roundy, "field 'audioButton'", ImageButton.class);
    target.videoButton = Utils.findRequiredViewAsType(source, R.id.video_home_roundy, "field 'videoButton'", ImageButton.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
    // The sport logo and tournament label.
    target.logoBasketball = Utils.findRequiredViewAsType(source, R.id.logo_basketball, "field 'logoBasketball'", ImageView.class);
    target.tournamentName = Utils.findRequiredViewAsType(source, R.id.tournamentName, "field 'tournamentName'", RobotoTextView.class);
    // Each side has a foul bonus container and a total-fouls label.
    target.leftFoulBonusContainer = Utils.findRequiredViewAsType(source, R.id.leftFoulBonusContainer, "field 'leftFoulBonusContainer'", LinearLayout.class);
    target.rightFoulBonusContainer = Utils.findRequiredViewAsType(source, R.id.rightFoulBonusContainer, "field 'rightFoulBonusContainer'", LinearLayout.class);
    target.leftTotalFouls = Utils.findRequiredViewAsType(source, R.id.leftTotalFouls, "field 'leftTotalFouls'", RobotoTextView.class);
    target.rightTotalFouls = Utils.findRequiredViewAsType(source, R.id.rightTotalFouls, "field 'rightTotalFouls'", RobotoTextView.class);
    // Each side has an active and an inactive icon for the single and the double bonus, eight
    // icons in all.
    target.leftFoulBonusSingleActive = Utils.findRequiredViewAsType(source, R.id.leftFoulBonusSingleActive, "field 'leftFoulBonusSingleActive'", ImageView.class);
    target.leftFoulBonusSingleInactive = Utils.findRequiredViewAsType(source, R.id.leftFoulBonusSingleInactive, "field 'leftFoulBonusSingleInactive'", ImageView.class);
    target.leftFoulBonusDoubleActive = Utils.findRequiredViewAsType(source, R.id.leftFoulBonusDoubleActive, "field 'leftFoulBonusDoubleActive'", ImageView.class);
    target.leftFoulBonusDoubleInactive = Utils.findRequiredViewAsType(source, R.id.leftFoulBonusDoubleInactive, "field 'leftFoulBonusDoubleInactive'", ImageView.class);
    target.rightFoulBonusSingleActive = Utils.findRequiredViewAsType(source, R.id.rightFoulBonusSingleActive, "field 'rightFoulBonusSingleActive'", ImageView.class);
    target.rightFoulBonusSingleInactive = Utils.findRequiredViewAsType(source, R.id.rightFoulBonusSingleInactive, "field 'rightFoulBonusSingleInactive'", ImageView.class);
    target.rightFoulBonusDoubleActive = Utils.findRequiredViewAsType(source, R.id.rightFoulBonusDoubleActive, "field 'rightFoulBonusDoubleActive'", ImageView.class);
    target.rightFoulBonusDoubleInactive = Utils.findRequiredViewAsType(source, R.id.rightFoulBonusDoubleInactive, "field 'rightFoulBonusDoubleInactive'", ImageView.class);
    // A text label for each side's bonus.
    target.leftFoulBonusText = Utils.findRequiredViewAsType(source, R.id.leftFoulBonusText, "field 'leftFoulBonusText'", RobotoTextView.class);
    target.rightFoulBonusText = Utils.findRequiredViewAsType(source, R.id.rightFoulBonusText, "field 'rightFoulBonusText'", RobotoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasketballNeutralGameEventViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even an unbind that fails partway counts as done.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.nextEvent = null;
    target.moreEvents = null;
    target.eventDate = null;
    target.eventToday = null;
    target.eventTime = null;
    target.vs = null;
    target.period = null;
    target.rightTeamScoreView = null;
    target.rightTeamLogo = null;
    target.rightTeamName = null;
    target.leftTeamScoreView = null;
    target.leftTeamLogo = null;
    target.leftTeamName = null;
    target.socialButton = null;
    target.audioButton = null;
    target.videoButton = null;
    target.buttonContainer = null;
    target.logoBasketball = null;
    target.tournamentName = null;
    target.leftFoulBonusContainer = null;
    target.rightFoulBonusContainer = null;
    target.leftTotalFouls = null;
    target.rightTotalFouls = null;
    target.leftFoulBonusSingleActive = null;
    target.leftFoulBonusSingleInactive = null;
    target.leftFoulBonusDoubleActive = null;
    target.leftFoulBonusDoubleInactive = null;
    target.rightFoulBonusSingleActive = null;
    target.rightFoulBonusSingleInactive = null;
    target.rightFoulBonusDoubleActive = null;
    target.rightFoulBonusDoubleInactive = null;
    target.leftFoulBonusText = null;
    target.rightFoulBonusText = null;
  }
}
