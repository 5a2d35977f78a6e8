/*
 * Binds the search and drawer views of a HomeActivity layout to the activity's fields after the
 * parent binding has done its own work, and routes clicks on the search clear and search up icons
 * to the activity's handlers. The constructor looks up each view by id in the given root and
 * throws if a required one is missing. unbind reverses that work and then calls the parent's
 * unbind, so a binding can be cleared only once.
 */
package com.ixmerex.fan.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.widget.ScrimInsetsFrameLayout;
import com.ixmerex.fan.app.widget.TagTextView;

public class HomeActivity_ViewBinding extends MainActivity_ViewBinding {
  private HomeActivity target;

  private View searchClearIconView;

  private View searchUpIconView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view has
   * been set, or the lookups will not find the views.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.searchContainer, "field 'searchContainer'", RelativeLayout.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", TagTextView.class);
    // This view is both stored in an activity field and given a click listener. The raw View is
    // also kept here so the listener can still be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.searchClearIcon, "field 'searchClearIcon' and method 'searchCloseIconOnClick'");
    target.searchClearIcon = Utils.castView(view, R.id.searchClearIcon, "field 'searchClearIcon'", ImageView.class);
    searchClearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchCloseIconOnClick();
      }
    });
    target.drawerScrimInsets = Utils.findRequiredViewAsType(source, R.id.drawerScrimInsets, "field 'drawerScrimInsets'", ScrimInsetsFrameLayout.class);
    // The up icon has a click handler but no activity field, so this private reference is the only
    // handle unbind has to remove its listener.
    view = Utils.findRequiredView(source, R.id.searchUpIcon, "method 'searchUpIconOnClick'");
    searchUpIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchUpIconOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchContainer = null;
    target.searchText = null;
    target.searchClearIcon = null;
    target.drawerScrimInsets = null;

    searchClearIconView.setOnClickListener(null);
    searchClearIconView = null;
    searchUpIconView.setOnClickListener(null);
    searchUpIconView = null;

    super.unbind();
  }
}
