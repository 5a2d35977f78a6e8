/*
 * Binds RosterDetailActivity's toolbar and content container from a source view, the decor view by
 * default, and nulls both on unbind, which may run only once.
 */
package com.ixmerex.fan.app.activity.team;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class RosterDetailActivity_ViewBinding implements Unbinder {
  private RosterDetailActivity target;

  @UiThread
  public RosterDetailActivity_ViewBinding(RosterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RosterDetailActivity_ViewBinding(RosterDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This is a required lookup: unlike the toolbar, a missing content_view makes binding fail
    // instead of leaving the field null.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RosterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.contentView = null;
  }
}
