/*
 * Links the Instagram row holder to its layout. The constructor finds each annotated view by id
 * and assigns it to the matching holder field, and unbind sets those fields back to null.
 */
package com.ixmerex.fan.app.adapter.aggregatedfeed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.widget.AggregatedFeedCustomCirclePageIndicator;
import com.google.android.exoplayer2.ui.PlayerView;

public class AggregatedFeedInstagramViewHolder_ViewBinding implements Unbinder {

	private AggregatedFeedInstagramViewHolder target;

	/**
	 * Must run on the UI thread, with source as the row's item view. Each lookup throws if the id
	 * is absent or the view is not of the given class, and the message names the affected field.
	 */
	@UiThread
	public AggregatedFeedInstagramViewHolder_ViewBinding(AggregatedFeedInstagramViewHolder target, View source) {
		this.target = target;

		target.headerLogo = Utils.findRequiredViewAsType(source, R.id.header_logo, "field 'headerLogo'", ImageView.class);
		target.headerByLine = Utils.findRequiredViewAsType(source, R.id.header_byline, "field 'headerByLine'", RobotoTextView.class);
		target.imageCarousel = Utils.findRequiredViewAsType(source, R.id.imageCarousel, "field 'imageCarousel'", ViewPager.class);
		target.imageCarouselIndicator = Utils.findRequiredViewAsType(source, R.id.imageCarouselIndicator, "field 'imageCarouselIndicator'", AggregatedFeedCustomCirclePageIndicator.class);
		target.singleImage = Utils.findRequiredViewAsType(source, R.id.singleImage, "field 'singleImage'", ImageView.class);
		target.playerView = Utils.findRequiredViewAsType(source, R.id.videoPlayerView, "field 'playerView'", PlayerView.class);
		target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", RobotoTextView.class);
		target.timeDate = Utils.findRequiredViewAsType(source, R.id.timeDate, "field 'timeDate'", RobotoTextView.class);
		target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", RobotoTextView.class);
	}

	/**
	 * Overriding versions must call this method.
	 */
	@Override
	@CallSuper
	public void unbind() {
		// The target is cleared first, so a second unbind throws instead of running twice. After
		// unbind, every bound view field of the holder is null and must not be used until the
		// holder is bound again.
		AggregatedFeedInstagramViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.headerLogo = null;
		target.headerByLine = null;
		target.imageCarousel = null;
		target.imageCarouselIndicator = null;
		target.singleImage = null;
		target.playerView = null;
		target.description = null;
		target.timeDate = null;
		target.more = null;
	}
}
