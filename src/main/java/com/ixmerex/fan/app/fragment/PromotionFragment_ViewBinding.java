/*
 * Binds PromotionFragment to its inflated layout with ButterKnife. The constructor runs the
 * superclass binding, then looks up each annotated view id in the source view, casts it and stores
 * it in the fragment's field, failing on a missing or mistyped view. It also routes taps on the
 * audio container to onAudioContainerClick. unbind undoes this in the reverse direction: it clears
 * the fragment fields, detaches the click listener and then hands off to the superclass. After
 * that, the binding is spent.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class PromotionFragment_ViewBinding extends ScrollableLeafFragment_ViewBinding {
  private PromotionFragment target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View audioContainerView;

  @UiThread
  public PromotionFragment_ViewBinding(PromotionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", FrameLayout.class);
    target.promoName = Utils.findRequiredViewAsType(source, R.id.promoName, "field 'promoName'", RobotoTextView.class);
    target.expirationDate = Utils.findRequiredViewAsType(source, R.id.expirationDate, "field 'expirationDate'", RobotoTextView.class);
    target.merchantUrl = Utils.findRequiredViewAsType(source, R.id.merchantUrl, "field 'merchantUrl'", RobotoTextView.class);
    target.transparentSpace = Utils.findRequiredView(source, R.id.transparentSpace, "field 'transparentSpace'");
    // The audio container is looked up once, then serves both as the sliceAudio field and as the
    // click source; the description string names both uses in any lookup error.
    View view = Utils.findRequiredView(source, R.id.audioContainer, "field 'sliceAudio' and method 'onAudioContainerClick'");
    target.sliceAudio = Utils.castView(view, R.id.audioContainer, "field 'sliceAudio'", RelativeLayout.class);
    audioContainerView = view;
    // ButterKnife's debouncing listener ignores rapid repeated taps, so one burst of taps opens
    // the player only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudioContainerClick();
      }
    });
    target.richDescription = Utils.findRequiredViewAsType(source, R.id.rich_description, "field 'richDescription'", WebView.class);
    target.merchantUrlContainer = Utils.findRequiredViewAsType(source, R.id.merchantUrlContainer, "field 'merchantUrlContainer'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.audioTitle = Utils.findRequiredViewAsType(source, R.id.audioTitle, "field 'audioTitle'", RobotoTextView.class);
    target.audioSubtitle = Utils.findRequiredViewAsType(source, R.id.audioSubtitle, "field 'audioSubtitle'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    PromotionFragment target = this.target;
    // A second unbind call throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseLayout = null;
    target.promoName = null;
    target.expirationDate = null;
    target.merchantUrl = null;
    target.transparentSpace = null;
    target.sliceAudio = null;
    target.richDescription = null;
    target.merchantUrlContainer = null;
    target.progressBar = null;
    target.audioTitle = null;
    target.audioSubtitle = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds this
    // binding and, through it, the fragment.
    audioContainerView.setOnClickListener(null);
    audioContainerView = null;

    // The superclass unbind runs last, mirroring the constructor, which called the superclass
    // first.
    super.unbind();
  }
}
