/*
 * Wires SegmentFragment's ten view fields to its inflated layout and routes taps on the select-all
 * and select-none views to the fragment methods of the same names. Each required lookup throws
 * when its id is missing, so the fragment never runs with an unbound field. The two clickable
 * views are kept in their own fields because unbind needs them to detach the listeners after the
 * target's references are cleared.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class SegmentFragment_ViewBinding implements Unbinder {
  private SegmentFragment target;

  private View selectAllView;
  private View selectNoneView;

  @UiThread
  public SegmentFragment_ViewBinding(final SegmentFragment target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.rl_heading, "field 'header'", LinearLayout.class);
    target.headerIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'headerIcon'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.rtv_title, "field 'headerTitle'", RobotoTextView.class);
    target.segmentSubHeading = Utils.findRequiredViewAsType(source, R.id.rtv_subheading, "field 'segmentSubHeading'", RobotoTextView.class);
    target.segmentDesc = Utils.findRequiredViewAsType(source, R.id.rtv_desc, "field 'segmentDesc'", RobotoTextView.class);
    target.segmentsList = Utils.findRequiredViewAsType(source, R.id.rv_segments, "field 'segmentsList'", RecyclerView.class);
    // The view is looked up once, cast for the field and reused for the listener, so the field and
    // the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'selectAll'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", RobotoTextView.class);
    selectAllView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // quick double tap runs selectAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_none, "field 'selectNone' and method 'selectNone'");
    target.selectNone = Utils.castView(view, R.id.select_none, "field 'selectNone'", RobotoTextView.class);
    selectNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectNone();
      }
    });
    target.mustSelectOne = Utils.findRequiredViewAsType(source, R.id.must_select_one_text, "field 'mustSelectOne'", RobotoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.header = null;
    target.headerIcon = null;
    target.headerTitle = null;
    target.segmentSubHeading = null;
    target.segmentDesc = null;
    target.segmentsList = null;
    target.selectAll = null;
    target.selectNone = null;
    target.mustSelectOne = null;

    // Detaching the listeners means the views no longer hold the fragment through them once the
    // bindings are cleared.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    selectNoneView.setOnClickListener(null);
    selectNoneView = null;
  }
}
