/*
 * Binds the volleyball header's timeout rows and timeout icons on top of the base header binding.
 * Every lookup here is optional, so a layout without these ids leaves the fields null or the lists
 * shorter instead of failing. unbind nulls these fields and then clears the base bindings.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class GameDetailVolleyballHeaderFragment_ViewBinding extends GameDetailBaseHeaderFragment_ViewBinding {
  private GameDetailVolleyballHeaderFragment target;

  @UiThread
  public GameDetailVolleyballHeaderFragment_ViewBinding(GameDetailVolleyballHeaderFragment target,
      View source) {
    // The inherited header fields are bound first.
    super(target, source);

    this.target = target;

    // The left wrapper goes into the team field and the right wrapper into the opponent field.
    target.teamTimeoutWrapper = Utils.findOptionalViewAsType(source, R.id.leftTimeoutWrapper, "field 'teamTimeoutWrapper'", LinearLayout.class);
    target.opponentTimeoutWrapper = Utils.findOptionalViewAsType(source, R.id.rightTimeoutWrapper, "field 'opponentTimeoutWrapper'", LinearLayout.class);
    // listFilteringNull drops the views that were not found, so the list may hold two, one or no
    // icons. The order of the ids is the order in which setTimeouts dims them.
    target.teamTimeouts = Utils.listFilteringNull(
        Utils.findOptionalViewAsType(source, R.id.rightTO1, "field 'teamTimeouts'", ImageView.class),
        Utils.findOptionalViewAsType(source, R.id.teamTO2, "field 'teamTimeouts'", ImageView.class)
    );
    target.opponentTimeouts = Utils.listFilteringNull(
        Utils.findOptionalViewAsType(source, R.id.leftTO1, "field 'opponentTimeouts'", ImageView.class),
        Utils.findOptionalViewAsType(source, R.id.leftTO2, "field 'opponentTimeouts'", ImageView.class)
    );
  }

  @Override
  public void unbind() {
    GameDetailVolleyballHeaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this to null marks the bindings as cleared; a second unbind fails at the check
    // above.
    this.target = null;

    target.teamTimeoutWrapper = null;
    target.opponentTimeoutWrapper = null;
    target.teamTimeouts = null;
    target.opponentTimeouts = null;

    // The base header fields are cleared after this class's own fields.
    super.unbind();
  }
}
