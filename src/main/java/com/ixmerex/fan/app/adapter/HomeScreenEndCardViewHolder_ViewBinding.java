/*
 * Looks up the end card's message text and its three buttons, plus the back-home container, by
 * resource id, and assigns them into the holder's fields. There is no base binding to chain to.
 * unbind nulls every field once and throws if called again, using the cleared target reference as
 * the marker.
 */
package com.ixmerex.fan.app.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class HomeScreenEndCardViewHolder_ViewBinding implements Unbinder {
  private HomeScreenEndCardViewHolder target;

  @UiThread
  public HomeScreenEndCardViewHolder_ViewBinding(HomeScreenEndCardViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the end-card layout lacks the id or the view
    // has a different type.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", RobotoTextView.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.back_home, "field 'home'", ImageButton.class);
    // The container is bound separately from the button because bind shows or hides both together.
    target.homeContainer = Utils.findRequiredViewAsType(source, R.id.back_home_container, "field 'homeContainer'", LinearLayout.class);
    target.preferences = Utils.findRequiredViewAsType(source, R.id.preferences, "field 'preferences'", ImageButton.class);
    target.schedule = Utils.findRequiredViewAsType(source, R.id.schedule, "field 'schedule'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenEndCardViewHolder target = this.target;
    // Throws on a second unbind, since the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.home = null;
    target.homeContainer = null;
    target.preferences = null;
    target.schedule = null;
  }
}
