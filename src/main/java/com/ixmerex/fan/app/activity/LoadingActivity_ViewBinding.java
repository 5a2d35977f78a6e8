/*
 * Connects LoadingActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each required id under a root view, casts each view and assigns it to the
 * target's field, and installs debouncing click listeners that call closeOnClick and retryClick.
 * unbind reverses all of this and may run only once.
 */
package com.ixmerex.fan.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class LoadingActivity_ViewBinding implements Unbinder {
  private LoadingActivity target;

  private View closeButtonView;

  private View retryView;

  @UiThread
  public LoadingActivity_ViewBinding(LoadingActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingActivity_ViewBinding(final LoadingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.close_button, "field 'close' and method 'closeOnClick'");
    target.close = Utils.castView(view, R.id.close_button, "field 'close'", ImageButton.class);
    // The clickable views are kept so that unbind can detach their listeners.
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'retryClick'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.retryClick();
      }
    });
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.img1, "field 'logo'", ImageView.class);
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingSpinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.retry = null;
    target.message = null;
    target.logo = null;
    target.loadingSpinner = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
