/*
 * Binds the detail fragment's seven view fields by id on top of the base fragment's bindings. On
 * unbind it releases its own fields first and then hands over to the base class.
 */
package com.ixmerex.fan.app.fragment.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.BaseFragment_ViewBinding;

public class AggregatedFeedDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AggregatedFeedDetailFragment target;

  @UiThread
  public AggregatedFeedDetailFragment_ViewBinding(AggregatedFeedDetailFragment target,
      View source) {
    // The base binding runs first, so the base fragment's fields are set before this class's.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time rather than later.
    target.webView = Utils.findRequiredViewAsType(source, R.id.news_web_view, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'title'", RobotoTextView.class);
    target.byline = Utils.findRequiredViewAsType(source, R.id.header_byline, "field 'byline'", RobotoTextView.class);
    target.storyImage = Utils.findRequiredViewAsType(source, R.id.news_story_image, "field 'storyImage'", ImageView.class);
    target.storyImageParent = Utils.findRequiredViewAsType(source, R.id.news_story_image_parent, "field 'storyImageParent'", ConstraintLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.news_story_description, "field 'description'", RobotoTextView.class);
    target.timeDate = Utils.findRequiredViewAsType(source, R.id.news_story_time_date, "field 'timeDate'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    AggregatedFeedDetailFragment target = this.target;
    // Clearing target before the fields makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title = null;
    target.byline = null;
    target.storyImage = null;
    target.storyImageParent = null;
    target.description = null;
    target.timeDate = null;

    // Called last so the base class clears its own bindings after this subclass has released its
    // fields.
    super.unbind();
  }
}
