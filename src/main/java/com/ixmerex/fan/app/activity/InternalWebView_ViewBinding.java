/*
 * Binds the WebView, address field, progress bar and five toolbar buttons of an InternalWebView
 * layout to the activity's fields, and connects each button's click to the matching handler
 * method. Every lookup uses a required-view helper that throws if the id is missing or the view
 * has the wrong type. unbind clears the activity's fields and the listeners, and a second call
 * throws because target is already null.
 */
package com.ixmerex.fan.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class InternalWebView_ViewBinding implements Unbinder {
  private InternalWebView target;

  /**
   * The button views are kept apart from the activity's fields so their listeners can still be
   * removed after those fields are nulled.
   */
  private View closeView;

  private View backView;

  private View forwardView;

  private View shareView;

  private View browserView;

  @UiThread
  public InternalWebView_ViewBinding(InternalWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternalWebView_ViewBinding(final InternalWebView target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.urlField = Utils.findRequiredViewAsType(source, R.id.url, "field 'urlField'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageButton.class);
    closeView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled and it is re-enabled on the main thread, so a fast double tap runs close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.backwards, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.backwards, "field 'back'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.forwards, "field 'forward' and method 'forward'");
    target.forward = Utils.castView(view, R.id.forwards, "field 'forward'", ImageButton.class);
    forwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forward();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'share'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageButton.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    // The field is named browser while the handler is toBrowser; the message string names both, so
    // an error for a missing view identifies each binding that needed it.
    view = Utils.findRequiredView(source, R.id.to_browser, "field 'browser' and method 'toBrowser'");
    target.browser = Utils.castView(view, R.id.to_browser, "field 'browser'", ImageButton.class);
    browserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBrowser();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so these fields
   * and listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    InternalWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.urlField = null;
    target.close = null;
    target.back = null;
    target.forward = null;
    target.share = null;
    target.browser = null;
    target.progressBar = null;

    // Listeners are cleared through the stored views because the activity's button fields were
    // nulled just above.
    closeView.setOnClickListener(null);
    closeView = null;
    backView.setOnClickListener(null);
    backView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    browserView.setOnClickListener(null);
    browserView = null;
  }
}
