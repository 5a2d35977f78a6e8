/*
 * Looks up each widget of an inflated baseball or softball game row by resource id and stores it
 * on the holder's fields, then clears those fields again on unbind. The constructor fills every
 * field in a single pass and unbind nulls the same set. The two calls must pair one to one: a
 * second unbind throws.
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
import com.ixmerex.fan.app.widget.BaseballDiamondView;

/**
 * Implements the ButterKnife Unbinder contract for the baseball and softball holder, keeping a
 * reference to it until unbind is called.
 */
public class BaseballSoftballNeutralGameEventViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null once unbind runs, which marks the bindings as
   * cleared.
   */
  private BaseballSoftballNeutralGameEventViewHolder target;

  /**
   * Must run on the UI thread because it reads the view hierarchy under source, which is normally
   * the holder's inflated row.
   */
  @UiThread
  public BaseballSoftballNeutralGameEventViewHolder_ViewBinding(
      BaseballSoftballNeutralGameEventViewHolder target, View source) {
    this.target = target;

    // The optional lookups leave the field null instead of failing when the layout has no view
    // with that id, so code using nextEvent or moreEvents has to allow null.
    target.nextEvent = Utils.findOptionalViewAsType(source, R.id.nextEvent, "field 'nextEvent'", RobotoTextView.class);
    target.moreEvents = Utils.findOptionalViewAsType(source, R.id.moreEvents, "field 'moreEvents'", RobotoTextView.class);
    // From here on every lookup is required: a missing id or a view of another class throws an
    // IllegalStateException whose message includes the quoted field description.
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.eventDate, "field 'eventDate'", RobotoTextView.class);
    target.eventToday = Utils.findRequiredViewAsType(source, R.id.eventToday, "field 'eventToday'", RobotoTextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.eventTime, "field 'eventTime'", RobotoTextView.class);
    target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", RobotoTextView.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", RobotoTextView.class);
    target.rightTeamScoreView = Utils.findRequiredViewAsType(source, R.id.rightTeamScore, "field 'rightTeamScoreView'", RobotoTextView.class);
    target.rightTeamLogo = Utils.findRequiredViewAsType(source, R.id.rightTeamLogo, "field 'rightTeamLogo'", ImageView.class);
    target.rightTeamName = Utils.findRequiredViewAsType(source, R.id.rightTeamName, "field 'rightTeamName'", RobotoTextView.class);
    target.leftTeamScoreView = Utils.findRequiredViewAsType(source, R.id.leftTeamScore, "field 'leftTeamScoreView'", RobotoTextView.class);
    target.leftTeamLogo = Utils.findRequiredViewAsType(source, R.id.leftTeamLogo, "field 'leftTeamLogo'", ImageView.class);
    target.leftTeamName = Utils.findRequiredViewAsType(source, R.id.leftTeamName, "field 'leftTeamName'", RobotoTextView.class);
    target.socialButton = Utils.findRequiredViewAsType(source, R.id.social_home_roundy, "field 'socialButton'", ImageButton.class);
    target.audioButton = Utils.findRequiredViewAsType(source, R.id.audio_home_roundy, "field 'audioButton'", ImageButton.class);
    target.videoButton = Utils.findRequiredViewAsType(source, R.id.video_home_roundy, "field 'videoButton'", ImageButton.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
    target.logobaseball = Utils.findRequiredViewAsType(source, R.id.logo_baseball, "field 'logobaseball'", ImageView.class);
    target.baseDiamond = Utils.findRequiredViewAsType(source, R.id.baseDiamond, "field 'baseDiamond'", BaseballDiamondView.class);
    target.liveGameInfo = Utils.findRequiredViewAsType(source, R.id.liveGameInfo, "field 'liveGameInfo'", RelativeLayout.class);
    target.nonLiveGameInfo = Utils.findRequiredViewAsType(source, R.id.nonLiveGameInfo, "field 'nonLiveGameInfo'", LinearLayout.class);
    target.inningIcon = Utils.findRequiredViewAsType(source, R.id.inningIcon, "field 'inningIcon'", ImageView.class);
    target.inning = Utils.findRequiredViewAsType(source, R.id.inning, "field 'inning'", RobotoTextView.class);
    target.leftBatterOrPitcher = Utils.findRequiredViewAsType(source, R.id.leftBatterOrPitcher, "field 'leftBatterOrPitcher'", RobotoTextView.class);
    target.rightBatterOrPitcher = Utils.findRequiredViewAsType(source, R.id.rightBatterOrPitcher, "field 'rightBatterOrPitcher'", RobotoTextView.class);
    target.tournamentName = Utils.findRequiredViewAsType(source, R.id.tournamentName, "field 'tournamentName'", RobotoTextView.class);
    // The three out indicators become one list in layout order, outs1 to outs3. listFilteringNull
    // drops null entries, but required lookups never return null, so the list always has three
    // items.
    target.outs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.outs1, "field 'outs'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.outs2, "field 'outs'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.outs3, "field 'outs'", ImageView.class));
    target.strikes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.strikes1, "field 'strikes'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.strikes2, "field 'strikes'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.strikes3, "field 'strikes'", ImageView.class));
    // Balls get four indicators against three for outs and strikes, so this list always holds four
    // views, balls1 to balls4.
    target.balls = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.balls1, "field 'balls'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.balls2, "field 'balls'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.balls3, "field 'balls'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.balls4, "field 'balls'", ImageView.class));
  }

  /**
   * Subclasses that override this must call super, as the CallSuper annotation states, so the
   * fields bound here are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseballSoftballNeutralGameEventViewHolder target = this.target;
    // Guards against unbinding twice: the first call clears this.target, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields so this binding object no longer references the holder.
    this.target = null;

    // Every field set in the constructor is nulled, including the optional ones and the three
    // indicator lists, so the holder stops referencing views of a layout that may be discarded.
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
    target.logobaseball = null;
    target.baseDiamond = null;
    target.liveGameInfo = null;
    target.nonLiveGameInfo = null;
    target.inningIcon = null;
    target.inning = null;
    target.leftBatterOrPitcher = null;
    target.rightBatterOrPitcher = null;
    target.tournamentName = null;
    target.outs = null;
    target.strikes = null;
    target.balls = null;
  }
}
