/*
 * Fills RewardsBaseFragment's view fields from an inflated layout and clears them again on unbind,
 * so fragment code can use the fields between those two calls. Required lookups throw at bind time
 * when an id is missing or has the wrong type. The rich text area and the onboarding padding may
 * be absent, and then they stay null. RewardsIntroFragment_ViewBinding extends this class and runs
 * this constructor first.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class RewardsBaseFragment_ViewBinding implements Unbinder {
  private RewardsBaseFragment target;

  @UiThread
  public RewardsBaseFragment_ViewBinding(RewardsBaseFragment target, View source) {
    this.target = target;

    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.topImageParent = Utils.findRequiredViewAsType(source, R.id.top_image_parent, "field 'topImageParent'", ConstraintLayout.class);
    // Optional lookup: a layout without the rich text area gives null rather than an exception.
    target.textArea = Utils.findOptionalViewAsType(source, R.id.rich_text_area, "field 'textArea'", WebView.class);
    target.bottomArea = Utils.findRequiredViewAsType(source, R.id.screen_specific_additional, "field 'bottomArea'", FrameLayout.class);
    target.bottomButtonContainer = Utils.findRequiredViewAsType(source, R.id.bottom_button_container, "field 'bottomButtonContainer'", RelativeLayout.class);
    target.bottomLinkText = Utils.findRequiredViewAsType(source, R.id.bottom_link_text, "field 'bottomLinkText'", RobotoTextView.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'positiveButton'", Button.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negative_button, "field 'negativeButton'", Button.class);
    // Kept as a plain View, so no type check is done on the divider.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // A plain findViewById, so a layout without this id leaves the field null instead of failing.
    target.bottomPaddingForOnboarding = source.findViewById(R.id.bottom_padding_for_onboarding);
    target.lock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the stored target first makes a second unbind throw instead of nulling the fields
    // again; after this, any use of these fields from the fragment hits null.
    RewardsBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImage = null;
    target.topImageParent = null;
    target.textArea = null;
    target.bottomArea = null;
    target.bottomButtonContainer = null;
    target.bottomLinkText = null;
    target.positiveButton = null;
    target.negativeButton = null;
    target.divider = null;
    target.bottomPaddingForOnboarding = null;
    target.lock = null;
  }
}
