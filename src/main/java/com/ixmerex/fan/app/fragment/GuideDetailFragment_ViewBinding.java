/*
 * Binds the guide detail screen's views (title, subtitle, description WebView, link, spacer,
 * content and base layouts, spinner and deleted message) onto GuideDetailFragment fields, after
 * the scrollable leaf fragment's binding has run. unbind clears these fields, then hands off to
 * the parent binding.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class GuideDetailFragment_ViewBinding extends ScrollableLeafFragment_ViewBinding {
  private GuideDetailFragment target;

  @UiThread
  public GuideDetailFragment_ViewBinding(GuideDetailFragment target, View source) {
    // The parent binding runs first, so the fields it manages are set before the guide-specific
    // lookups begin.
    super(target, source);
    this.target = target;

    target.guideTitle = Utils.findRequiredViewAsType(source, R.id.guide_title, "field 'guideTitle'", RobotoTextView.class);
    target.guideSubtitle = Utils.findRequiredViewAsType(source, R.id.guide_subtitle, "field 'guideSubtitle'", RobotoTextView.class);
    target.formattedDescription = Utils.findRequiredViewAsType(source, R.id.formattedDescription, "field 'formattedDescription'", WebView.class);
    target.guideUrl = Utils.findRequiredViewAsType(source, R.id.guide_url, "field 'guideUrl'", RobotoTextView.class);
    // Bound as an untyped View, so no cast is applied to whatever the layout places under this id.
    target.transparentSpace = Utils.findRequiredView(source, R.id.transparentSpace, "field 'transparentSpace'");
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.guide_detail_content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.guideDeletedMessage = Utils.findRequiredViewAsType(source, R.id.guide_deleted_message, "field 'guideDeletedMessage'", RobotoTextView.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GuideDetailFragment target = this.target;
    // Throws on a second unbind, so the parent's unbind is never reached twice through this class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideTitle = null;
    target.guideSubtitle = null;
    target.formattedDescription = null;
    target.guideUrl = null;
    target.transparentSpace = null;
    target.contentLayout = null;
    target.progressBar = null;
    target.guideDeletedMessage = null;
    target.baseLayout = null;

    // This class's fields are cleared before the parent binding releases its own.
    super.unbind();
  }
}
