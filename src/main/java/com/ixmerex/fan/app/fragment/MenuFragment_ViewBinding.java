/*
 * Wires the menu screen's views into its fragment's fields after the parent binding has done its
 * own lookups, and clears them again on unbind. The constructor fills each field from the inflated
 * source view. unbind may run only once: it nulls the same fields, then hands off to the parent so
 * the superclass fields are cleared last.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.app.widget.StaticAd;

public class MenuFragment_ViewBinding extends ScrollableLeafFragment_ViewBinding {
  private MenuFragment target;

  @UiThread
  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    // The parent binding runs first, so fields declared higher in the hierarchy are bound before
    // these.
    super(target, source);
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails with an error
    // quoting the given field description.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RobotoTextView.class);
    // The id and the field name differ here: the menuItems view fills menuItemsContainer.
    target.menuItemsContainer = Utils.findRequiredViewAsType(source, R.id.menuItems, "field 'menuItemsContainer'", LinearLayout.class);
    target.placeDetailsStaticAd = Utils.findRequiredViewAsType(source, R.id.placeDetailsStaticAd, "field 'placeDetailsStaticAd'", StaticAd.class);
    target.placeDetailsDfpAd = Utils.findRequiredViewAsType(source, R.id.placeDetailsDfpAd, "field 'placeDetailsDfpAd'", DFPAd.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // A second unbind throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.titleLayout = null;
    target.name = null;
    target.menuItemsContainer = null;
    target.placeDetailsStaticAd = null;
    target.placeDetailsDfpAd = null;
    target.progressBar = null;

    // Parent cleanup runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
