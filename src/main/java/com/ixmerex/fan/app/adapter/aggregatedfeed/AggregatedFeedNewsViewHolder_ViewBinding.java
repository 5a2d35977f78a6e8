/*
 * Links the news row holder to its layout. The constructor finds each annotated view by id and
 * assigns it to the holder's matching field, and unbind clears those fields again.
 */
package com.ixmerex.fan.app.adapter.aggregatedfeed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class AggregatedFeedNewsViewHolder_ViewBinding implements Unbinder {

	private AggregatedFeedNewsViewHolder target;

	/**
	 * Must run on the UI thread, with source as the row's item view. A lookup throws if its id is
	 * missing or the view has a different class, and the message names the field.
	 */
	@UiThread
	public AggregatedFeedNewsViewHolder_ViewBinding(AggregatedFeedNewsViewHolder target, View source) {
		this.target = target;

		target.webView = Utils.findRequiredViewAsType(source, R.id.news_web_view, "field 'webView'", WebView.class);
		target.parentContainer = Utils.findRequiredViewAsType(source, R.id.news_parent_container, "field 'parentContainer'", RelativeLayout.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'title'", RobotoTextView.class);
		target.byline = Utils.findRequiredViewAsType(source, R.id.header_byline, "field 'byline'", RobotoTextView.class);
		target.storyImage = Utils.findRequiredViewAsType(source, R.id.news_story_image, "field 'storyImage'", ImageView.class);
		target.storyImageParent = Utils.findRequiredViewAsType(source, R.id.news_story_image_parent, "field 'storyImageParent'", ConstraintLayout.class);
		target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", RobotoTextView.class);
		target.description = Utils.findRequiredViewAsType(source, R.id.news_story_description, "field 'description'", RobotoTextView.class);
		target.timeDate = Utils.findRequiredViewAsType(source, R.id.news_story_time_date, "field 'timeDate'", RobotoTextView.class);
	}

	/**
	 * Overriding versions must call this method.
	 */
	@Override
	@CallSuper
	public void unbind() {
		// The target is set to null before the fields are cleared, so a repeated unbind throws
		// IllegalStateException. After unbind, the holder's bound views are all null.
		AggregatedFeedNewsViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.webView = null;
		target.parentContainer = null;
		target.title = null;
		target.byline = null;
		target.storyImage = null;
		target.storyImageParent = null;
		target.more = null;
		target.description = null;
		target.timeDate = null;
	}
}
