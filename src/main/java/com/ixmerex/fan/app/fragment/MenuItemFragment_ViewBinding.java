/*
 * Binds the menu item card's views into MenuItemFragment's fields and routes taps on the card
 * layout to rowOnClick through a debouncing listener. The card view is kept in clickableCardLayout
 * so that unbind can detach its listener after nulling the fields. Like the other bindings, unbind
 * may run only once.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class MenuItemFragment_ViewBinding implements Unbinder {
  private MenuItemFragment target;

  /**
   * Held only so that unbind can remove the click listener from the same view.
   */
  private View clickableCardLayout;

  @UiThread
  public MenuItemFragment_ViewBinding(MenuItemFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", RobotoTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RobotoTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", RobotoTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", RobotoTextView.class);
    target.interactiveColumn = Utils.findRequiredViewAsType(source, R.id.interactiveColumn, "field 'interactiveColumn'", RelativeLayout.class);
    // The card is looked up once as a plain View, so the same instance can be cast into the field
    // and can receive the click listener.
    View view = Utils.findRequiredView(source, R.id.cardLayout, "field 'cardLayout' and method 'rowOnClick'");
    target.cardLayout = Utils.castView(view, R.id.cardLayout, "field 'cardLayout'", RelativeLayout.class);
    clickableCardLayout = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // rowOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rowOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.category = null;
    target.name = null;
    target.description = null;
    target.price = null;
    target.interactiveColumn = null;
    target.cardLayout = null;

    // Removing the listener stops the anonymous listener, which captures the fragment, from
    // keeping it reachable through the view.
    clickableCardLayout.setOnClickListener(null);
    clickableCardLayout = null;
  }
}
