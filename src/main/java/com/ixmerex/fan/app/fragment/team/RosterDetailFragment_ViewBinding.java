/*
 * Connects the roster detail fragment's fields to the views of its inflated layout, and later
 * releases them. The constructor finds each view by id inside the given root and casts it to the
 * field's type. A missing view, or one of the wrong type, throws at once with a message naming the
 * field. unbind may run only once: it clears the stored target before nulling the twelve fields
 * the constructor set, so a second call throws instead of clearing the fields again.
 */
package com.ixmerex.fan.app.fragment.team;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.wefika.flowlayout.FlowLayout;

public class RosterDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null means the bindings were already cleared.
   */
  private RosterDetailFragment target;

  @UiThread
  public RosterDetailFragment_ViewBinding(RosterDetailFragment target, View source) {
    this.target = target;

    target.headshot = Utils.findRequiredViewAsType(source, R.id.headshot, "field 'headshot'", ImageView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", RobotoTextView.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", RobotoTextView.class);
    target.playerNumber = Utils.findRequiredViewAsType(source, R.id.player_number, "field 'playerNumber'", RobotoTextView.class);
    target.demographic = Utils.findRequiredViewAsType(source, R.id.demographic, "field 'demographic'", RobotoTextView.class);
    target.homeTown = Utils.findRequiredViewAsType(source, R.id.home_town, "field 'homeTown'", RobotoTextView.class);
    target.playerDeetsLayout = Utils.findRequiredViewAsType(source, R.id.playerDeetsLayout, "field 'playerDeetsLayout'", LinearLayout.class);
    target.playerStatsLabel = Utils.findRequiredViewAsType(source, R.id.playerStatsLabel, "field 'playerStatsLabel'", RobotoTextView.class);
    // statsLayout is bound as a FlowLayout because the fragment adds its stat child fragments into
    // this container by id.
    target.statsLayout = Utils.findRequiredViewAsType(source, R.id.statsLayout, "field 'statsLayout'", FlowLayout.class);
    // bio is a WebView because the fragment loads formatted HTML descriptions into it.
    target.bio = Utils.findRequiredViewAsType(source, R.id.bio, "field 'bio'", WebView.class);
    target.playerBioLabel = Utils.findRequiredViewAsType(source, R.id.playerBioLabel, "field 'playerBioLabel'", RobotoTextView.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.topImage, "field 'topImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RosterDetailFragment target = this.target;
    // Clearing target first is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headshot = null;
    target.firstName = null;
    target.lastName = null;
    target.playerNumber = null;
    target.demographic = null;
    target.homeTown = null;
    target.playerDeetsLayout = null;
    target.playerStatsLabel = null;
    target.statsLayout = null;
    target.bio = null;
    target.playerBioLabel = null;
    target.topImage = null;
  }
}
