/*
 * Binds GameDetailGenericHeaderFragment's title views and results text after the parent binding
 * fills the inherited views, and clears them again on unbind.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class GameDetailGenericHeaderFragment_ViewBinding extends GameDetailBaseHeaderFragment_ViewBinding {
  private GameDetailGenericHeaderFragment target;

  @UiThread
  public GameDetailGenericHeaderFragment_ViewBinding(GameDetailGenericHeaderFragment target,
      View view) {
    super(target, view);

    this.target = target;

    // The title image, sport icon and team name are optional lookups, so a layout without them
    // leaves those fields null, and the fragment passes them on to TeamActivityUtils as they are.
    // Only results must exist.
    target.titleImage = Utils.findOptionalViewAsType(view, R.id.titleImage, "field 'titleImage'", ImageView.class);
    target.sportIcon = Utils.findOptionalViewAsType(view, R.id.sportIcon, "field 'sportIcon'", ImageView.class);
    target.teamName = Utils.findOptionalViewAsType(view, R.id.team_name, "field 'teamName'", RobotoTextView.class);
    target.results = Utils.findRequiredViewAsType(view, R.id.results, "field 'results'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    GameDetailGenericHeaderFragment target = this.target;
    // Throws on a repeated unbind because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImage = null;
    target.sportIcon = null;
    target.teamName = null;
    target.results = null;

    super.unbind();
  }
}
