/*
 * Wires BracketActivity's web view, toolbar and progress bar from its window's decor view, or from
 * a given root, and nulls them on unbind, which may be called only once.
 */
package com.ixmerex.fan.app.activity;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class BracketActivity_ViewBinding implements Unbinder {
  private BracketActivity target;

  @UiThread
  public BracketActivity_ViewBinding(BracketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BracketActivity_ViewBinding(BracketActivity target, View source) {
    this.target = target;

    // The web view is required, so a layout without R.id.webView makes the constructor throw.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The toolbar and progress bar are optional and stay null when the layout lacks them, so code
    // using them has to check for null.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BracketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind fail the check above.
    this.target = null;

    target.webView = null;
    target.toolbar = null;
    target.progressBar = null;
  }
}
