/*
 * Wires each view field of the volleyball card holder to its view in the inflated row, looking
 * each one up by resource id. Required lookups throw when the layout lacks that id, while optional
 * lookups leave the field null, and the holder's null checks rely on that. unbind drops every
 * reference again and works once: a second call throws.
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

public class NeutralVolleyballEventViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private NeutralVolleyballEventViewHolder target;

  /**
   * source is the row view. Every field is set before the constructor returns, so the holder can
   * read them right after its bind call.
   */
  @UiThread
  public NeutralVolleyballEventViewHolder_ViewBinding(NeutralVolleyballEventViewHolder target,
      View source) {
    this.target = target;

    // Optional, because only some layouts have a next-event label; bind checks it for null.
    target.nextEvent = Utils.findOptionalViewAsType(source, R.id.nextEvent, "field 'nextEvent'", RobotoTextView.class);
    // Required lookups fail at construction with an exception naming the field, rather than later
    // with a null view.
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.eventDate, "field 'eventDate'", RobotoTextView.class);
    target.eventToday = Utils.findRequiredViewAsType(source, R.id.eventToday, "field 'eventToday'", RobotoTextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.eventTime, "field 'eventTime'", RobotoTextView.class);
    target.eventResult = Utils.findRequiredViewAsType(source, R.id.eventResult, "field 'eventResult'", RobotoTextView.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", RobotoTextView.class);
    target.rightTeamSetScoreView = Utils.findRequiredViewAsType(source, R.id.rightTeamSetScore, "field 'rightTeamSetScoreView'", RobotoTextView.class);
    target.rightTeamGameScoreView = Utils.findRequiredViewAsType(source, R.id.rightTeamGameScore, "field 'rightTeamGameScoreView'", RobotoTextView.class);
    target.rightTeamLogo = Utils.findRequiredViewAsType(source, R.id.rightTeamLogo, "field 'rightTeamLogo'", ImageView.class);
    target.leftTeamSetScoreView = Utils.findRequiredViewAsType(source, R.id.leftTeamSetScore, "field 'leftTeamSetScoreView'", RobotoTextView.class);
    target.leftTeamGameScoreView = Utils.findRequiredViewAsType(source, R.id.leftTeamGameScore, "field 'leftTeamGameScoreView'", RobotoTextView.class);
    target.leftTeamLogo = Utils.findRequiredViewAsType(source, R.id.leftTeamLogo, "field 'leftTeamLogo'", ImageView.class);
    target.socialButton = Utils.findRequiredViewAsType(source, R.id.social_home_roundy, "field 'socialButton'", ImageButton.class);
    target.audioButton = Utils.findRequiredViewAsType(source, R.id.audio_home_roundy, "field 'audioButton'", ImageButton.class);
    target.videoButton = Utils.findRequiredViewAsType(source, R.id.video_home_roundy, "field 'videoButton'", ImageButton.class);
    target.ticketButton = Utils.findRequiredViewAsType(source, R.id.tickets_home_roundy, "field 'ticketButton'", ImageButton.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
    // Optional here even though the holder does not mark it nullable; bind checks it for null
    // before calling setupBackground.
    target.background = Utils.findOptionalViewAsType(source, R.id.backgroundImage, "field 'background'", ImageView.class);
    // From here to overallParent, each lookup is optional, matching the fields the holder marks
    // nullable.
    target.eventIcon = Utils.findOptionalViewAsType(source, R.id.event_type_icon, "field 'eventIcon'", ImageView.class);
    target.eventTitle = Utils.findOptionalViewAsType(source, R.id.event_type_title, "field 'eventTitle'", RobotoTextView.class);
    target.thirdPartyAudioContainer = Utils.findOptionalViewAsType(source, R.id.third_party_audio_container, "field 'thirdPartyAudioContainer'", RelativeLayout.class);
    target.thirdPartyVideoContainer = Utils.findOptionalViewAsType(source, R.id.third_party_video_container, "field 'thirdPartyVideoContainer'", RelativeLayout.class);
    target.thirdPartyAudioText = Utils.findOptionalViewAsType(source, R.id.third_party_audio_text, "field 'thirdPartyAudioText'", RobotoTextView.class);
    target.thirdPartyVideoText = Utils.findOptionalViewAsType(source, R.id.third_party_video_text, "field 'thirdPartyVideoText'", RobotoTextView.class);
    target.thirdPartyContainer = Utils.findOptionalViewAsType(source, R.id.third_party_container, "field 'thirdPartyContainer'", RelativeLayout.class);
    target.checkInButton = Utils.findOptionalViewAsType(source, R.id.check_in_home_roundy, "field 'checkInButton'", RelativeLayout.class);
    target.titleContainer = Utils.findOptionalViewAsType(source, R.id.title_container, "field 'titleContainer'", RelativeLayout.class);
    target.bottomContainer = Utils.findOptionalViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", RelativeLayout.class);
    target.overallParent = Utils.findOptionalViewAsType(source, R.id.overall_parent, "field 'overallParent'", RelativeLayout.class);
    // Required again, so every layout used with this holder must contain the sport icon, vs and
    // tournament name views.
    target.sportIcon = Utils.findRequiredViewAsType(source, R.id.sport_icon, "field 'sportIcon'", ImageView.class);
    target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", RobotoTextView.class);
    target.tournamentName = Utils.findRequiredViewAsType(source, R.id.tournamentName, "field 'tournamentName'", RobotoTextView.class);
  }

  /**
   * Subclasses overriding this must call it, so that these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    NeutralVolleyballEventViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails fast even if nulling the fields below
    // were interrupted.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views; any holder method that
    // runs after this would find them null.
    target.nextEvent = null;
    target.eventDate = null;
    target.eventToday = null;
    target.eventTime = null;
    target.eventResult = null;
    target.period = null;
    target.rightTeamSetScoreView = null;
    target.rightTeamGameScoreView = null;
    target.rightTeamLogo = null;
    target.leftTeamSetScoreView = null;
    target.leftTeamGameScoreView = null;
    target.leftTeamLogo = null;
    target.socialButton = null;
    target.audioButton = null;
    target.videoButton = null;
    target.ticketButton = null;
    target.buttonContainer = null;
    target.background = null;
    target.eventIcon = null;
    target.eventTitle = null;
    target.thirdPartyAudioContainer = null;
    target.thirdPartyVideoContainer = null;
    target.thirdPartyAudioText = null;
    target.thirdPartyVideoText = null;
    target.thirdPartyContainer = null;
    target.checkInButton = null;
    target.titleContainer = null;
    target.bottomContainer = null;
    target.overallParent = null;
    target.sportIcon = null;
    target.vs = null;
    target.tournamentName = null;
  }
}
