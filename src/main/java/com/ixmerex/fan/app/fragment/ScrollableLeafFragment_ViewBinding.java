/*
 * Connects ScrollableLeafFragment's view fields to the inflated layout. image, scroll and overlay
 * are required, while title and description are optional, so layouts without them leave those
 * fields null, which the fragment's null checks allow for. unbind nulls every field and throws
 * IllegalStateException on a second call.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

public class ScrollableLeafFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ScrollableLeafFragment target;

  @UiThread
  public ScrollableLeafFragment_ViewBinding(ScrollableLeafFragment target, View source) {
    super(target, source);

    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ObservableScrollView.class);
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", RobotoTextView.class);
    target.description = Utils.findOptionalViewAsType(source, R.id.description, "field 'description'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    ScrollableLeafFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.scroll = null;
    target.overlay = null;
    target.title = null;
    target.description = null;

    super.unbind();
  }
}
