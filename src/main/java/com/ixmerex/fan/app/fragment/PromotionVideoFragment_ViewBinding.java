/*
 * Connects PromotionVideoFragment's view fields to views in the inflated layout and routes clicks
 * on the audio container to onAudioContainterClick through a debouncing listener. All lookups
 * happen in the constructor. unbind nulls every field, detaches that click listener and then runs
 * the base class unbind. A second unbind call throws IllegalStateException because the target has
 * already been cleared.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.widget.FinishableScrollView;

public class PromotionVideoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PromotionVideoFragment target;

  /**
   * Holds the audio container view so that unbind can remove its click listener.
   */
  private View view7f0a0068;

  @UiThread
  public PromotionVideoFragment_ViewBinding(final PromotionVideoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", FinishableScrollView.class);
    target.spacer = Utils.findRequiredView(source, R.id.spacer, "field 'spacer'");
    target.promoName = Utils.findRequiredViewAsType(source, R.id.promoName, "field 'promoName'", RobotoTextView.class);
    target.expirationDate = Utils.findRequiredViewAsType(source, R.id.expirationDate, "field 'expirationDate'", RobotoTextView.class);
    target.merchantUrl = Utils.findRequiredViewAsType(source, R.id.merchantUrl, "field 'merchantUrl'", RobotoTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", WebView.class);
    View view;
    // One view serves as both the sliceAudio field and the click source, so a single required
    // lookup covers both; the lookup fails if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.audioContainer, "field 'sliceAudio' and method 'onAudioContainterClick'");
    target.sliceAudio = Utils.castView(view, R.id.audioContainer, "field 'sliceAudio'", RelativeLayout.class);
    view7f0a0068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioContainterClick();
      }
    });
    target.merchantUrlContainer = Utils.findRequiredViewAsType(source, R.id.merchantUrlContainer, "field 'merchantUrlContainer'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.audioTitle = Utils.findRequiredViewAsType(source, R.id.audioTitle, "field 'audioTitle'", RobotoTextView.class);
    target.audioSubtitle = Utils.findRequiredViewAsType(source, R.id.audioSubtitle, "field 'audioSubtitle'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    PromotionVideoFragment target = this.target;
    // Clearing target first is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll = null;
    target.spacer = null;
    target.promoName = null;
    target.expirationDate = null;
    target.merchantUrl = null;
    target.description = null;
    target.sliceAudio = null;
    target.merchantUrlContainer = null;
    target.progressBar = null;
    target.audioTitle = null;
    target.audioSubtitle = null;

    view7f0a0068.setOnClickListener(null);
    view7f0a0068 = null;

    super.unbind();
  }
}
