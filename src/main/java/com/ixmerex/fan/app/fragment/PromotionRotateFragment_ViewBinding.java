/*
 * Binds PromotionRotateFragment to its layout with ButterKnife. The constructor calls the
 * superclass binding first, then finds each required view by id and casts it into the fragment
 * field, throwing when a view is missing or has the wrong type. It also sends taps on the audio
 * container to onAudioContainerClick. unbind clears those fields, detaches the listener and then
 * calls the superclass; a second call throws.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class PromotionRotateFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PromotionRotateFragment target;

  /**
   * Held so that unbind can remove the listener installed on it.
   */
  private View audioContainerView;

  @UiThread
  public PromotionRotateFragment_ViewBinding(PromotionRotateFragment target, View source) {
    super(target, source);

    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // One lookup serves both the sliceAudio field and the click handler; the description string
    // names both in lookup errors.
    View view = Utils.findRequiredView(source, R.id.audioContainer, "field 'sliceAudio' and method 'onAudioContainerClick'");
    target.sliceAudio = Utils.castView(view, R.id.audioContainer, "field 'sliceAudio'", RelativeLayout.class);
    audioContainerView = view;
    // The debouncing listener ignores rapid repeat taps, so the player opens once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudioContainerClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.audioTitle = Utils.findRequiredViewAsType(source, R.id.audioTitle, "field 'audioTitle'", RobotoTextView.class);
    target.audioSubtitle = Utils.findRequiredViewAsType(source, R.id.audioSubtitle, "field 'audioSubtitle'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    PromotionRotateFragment target = this.target;
    // Guards against a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.sliceAudio = null;
    target.progressBar = null;
    target.audioTitle = null;
    target.audioSubtitle = null;

    // Detaching the listener drops the view's reference to this binding and its fragment.
    audioContainerView.setOnClickListener(null);
    audioContainerView = null;

    super.unbind();
  }
}
