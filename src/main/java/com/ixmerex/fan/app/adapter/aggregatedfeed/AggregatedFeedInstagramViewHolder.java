/*
 * Binds one Instagram-style feed item into a list row: avatar and user name, an optional caption
 * and post time, and a media area. Depending on the item's media type, that area shows a single
 * image, a swipeable carousel or an inline video. Tapping the row or its "more" label logs the tap
 * and opens the item's link in an in-app web view. The holder keeps the carousel adapter, the
 * current carousel page and the standalone player between binds. This lets stopVideoPlayer pause
 * whichever is playing, and lets a rebind release or detach what the previous item left behind.
 */
package com.ixmerex.fan.app.adapter.aggregatedfeed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.PicassoUtil;
import com.ixmerex.fan.app.widget.AggregatedFeedCustomCirclePageIndicator;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Strings;
import com.viewpagerindicator.PageIndicator;

import logging.AppLogger;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Implements the page-change listener only so it can register itself with the indicator; its three
 * callbacks do nothing. Carousel page tracking is done by a separate listener built in bind.
 */
public class AggregatedFeedInstagramViewHolder extends AggregatedFeedViewHolder implements ViewPager.OnPageChangeListener {

	@BindView(R.id.header_logo)
	ImageView headerLogo;

	@BindView(R.id.header_byline)
	RobotoTextView headerByLine;

	@BindView(R.id.imageCarousel)
	ViewPager imageCarousel;

	@BindView(R.id.imageCarouselIndicator)
	AggregatedFeedCustomCirclePageIndicator imageCarouselIndicator;

	@BindView(R.id.singleImage)
	ImageView singleImage;

	@BindView(R.id.videoPlayerView)
	PlayerView playerView;

	@BindView(R.id.description)
	RobotoTextView description;

	@BindView(R.id.timeDate)
	RobotoTextView timeDate;

	@BindView(R.id.more)
	RobotoTextView more;

	/**
	 * Adapter of the carousel bound most recently. It is replaced on each carousel bind and kept
	 * so stopVideoPlayer can reach it.
	 */
	private AggregatedFeedInstagramMediaUrlAdapter mediaUrlAdapter;
	/**
	 * Player for a VIDEO item. It is released and replaced when the holder is bound to another
	 * video item.
	 */
	private SimpleExoPlayer player = null;
	/**
	 * The listener most recently added to the carousel. It is removed on the next carousel bind so
	 * a recycled row does not collect one listener per bind.
	 */
	private ViewPager.OnPageChangeListener carouselPageListener;
	/**
	 * The carousel page the user is on. The video on that page is paused on a page change or by
	 * stopVideoPlayer.
	 */
	private int currentPage;
	/**
	 * Passed unchanged to each new carousel adapter.
	 */
	private FragmentManager fragmentManager;

	public AggregatedFeedInstagramViewHolder(Context context, View itemView, FragmentManager fragmentManager) {
		super(itemView);
		this.fragmentManager = fragmentManager;
		// Fills the @BindView fields from itemView through the binding class, so it must run
		// before bind touches any view.
		ButterKnife.bind(this, itemView);
	}

	/**
	 * May run many times on a recycled holder, so each call sets text and visibility again instead
	 * of relying on the previous item's state.
	 */
	public void bind(final Context context, final AggregatedFeedItem item) {

		// When the item has no picture URL, the avatar is left as it was.
		if (null != item.getProfilePictureUrl()) {
			PicassoUtil.LoadWithImageLoader(item.getProfilePictureUrl(), ImageLoadingStrategy.CENTER_INSIDE,
					R.drawable.ph_fno, null, headerLogo);
		}

		if(!Strings.isNullOrEmpty(item.getUsername())) {
			headerByLine.setText(item.getUsername());
		} else
			headerByLine.setText("");

		if (!Strings.isNullOrEmpty(item.getTitle())) {
			description.setVisibility(View.VISIBLE);
			description.setText(item.getTitle());
		} else
			description.setVisibility(View.GONE);

		// The epoch is in seconds and is scaled to milliseconds, so 1000 becomes 1000000 ms. A
		// value of 0 hides the field. The text uses the device's default locale and time zone.
		if(item.getEpoch() != 0) {
			timeDate.setVisibility(View.VISIBLE);
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(item.getEpoch() * 1000);
			SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM d, yyyy hh:mm aa");
			timeDate.setText(dateFormat.format(calendar.getTime()));
		} else
			timeDate.setVisibility(View.GONE);

		itemView.setOnClickListener(v -> gotoDetails(context, item));
		more.setOnClickListener(v -> gotoDetails(context, item));

		// Handle types as follows
		// IMAGE = single image
		// CAROUSEL_ALBUM = multi image/slider
		// VIDEO = video

		singleImage.setVisibility(View.GONE);
		// Every media view is hidden first so a recycled row shows only the branch chosen below.
		// Nothing is shown if the type or URL list is missing or empty, if an IMAGE item has more
		// than one URL, or if the type matches no case.
		imageCarousel.setVisibility(View.GONE);
		imageCarouselIndicator.setVisibility(View.GONE);
		playerView.setVisibility(View.GONE);

		if(null != item.getMediaType() && null != item.getMediaUrls() && item.getMediaUrls().size() != 0) {
			if (item.getMediaType().equalsIgnoreCase("IMAGE") && item.getMediaUrls().size() == 1) {
				if(!Strings.isNullOrEmpty(item.getMediaUrls().get(0))) {
					singleImage.setVisibility(View.VISIBLE);
					PicassoUtil.LoadWithImageLoader(item.getMediaUrls().get(0), ImageLoadingStrategy.CENTER_INSIDE, R.drawable.ph_fno, null, singleImage);
				}
			} else if (item.getMediaType().equalsIgnoreCase("CAROUSEL_ALBUM")) {
				imageCarousel.setVisibility(View.VISIBLE);
				imageCarouselIndicator.setVisibility(View.VISIBLE);
				// Keeps up to 10 pages on each side of the current one alive, so carousel video
				// players are not released by destroyItem until the user swipes farther away.
				imageCarousel.setOffscreenPageLimit(10);
				mediaUrlAdapter = new AggregatedFeedInstagramMediaUrlAdapter(context, item.getMediaUrls(), fragmentManager);
				imageCarousel.setAdapter(mediaUrlAdapter);
				imageCarouselIndicator.setViewPager(imageCarousel);
				imageCarouselIndicator.setSnap(true);
				imageCarouselIndicator.setOnPageChangeListener(this);
				// The indicator and page tracking restart at page 0 for the new item.
				imageCarouselIndicator.setCurrentItem(0);
				imageCarouselIndicator.setRadius(8);
				currentPage = 0;
				// Removes the listener added by this holder's previous carousel bind before a new
				// one is added.
				if (null != carouselPageListener)
					imageCarousel.removeOnPageChangeListener(carouselPageListener);
				// Only onPageSelected does anything: it pauses the video on the page being left,
				// then records the new page. Every other method is empty.
				carouselPageListener = new PageIndicator() {
					@Override
					public void setViewPager(ViewPager view) {

					}

					@Override
					public void setViewPager(ViewPager view, int initialPosition) {

					}

					@Override
					public void setCurrentItem(int item) {

					}

					@Override
					public void notifyDataSetChanged() {

					}

					@Override
					public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageSelected(int position) {
						// Any exception from stopPlayer is only logged, so a swipe cannot crash
						// the row.
						try {
							mediaUrlAdapter.stopPlayer(currentPage);
						} catch (Exception e) {
							AppLogger.log(e.getMessage());
						}
						currentPage = position;
					}
				};
				imageCarousel.addOnPageChangeListener(carouselPageListener);
			} else if (item.getMediaType().equalsIgnoreCase("VIDEO")) {
				playerView.setVisibility(View.VISIBLE);
				// Releases the player of the previous video item before building a new one.
				if (null != player)
					player.release();
				player = new SimpleExoPlayer.Builder(context)
						.setTrackSelector(new DefaultTrackSelector(context))
						.build();
				playerView.setPlayer(player);
				// The player starts paused, and only the first URL of a VIDEO item is played.
				player.setPlayWhenReady(false);
				DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
				DataSource.Factory dataSourceFactory
						= new DefaultDataSourceFactory(context,
						Util.getUserAgent(context, "com.exoplayerdemo"), bandwidthMeter);
				ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
				ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
						.createMediaSource(Uri.parse(item.getMediaUrls().get(0)));
				player.prepare(videoSource);
			}
		}
	}

	/**
	 * Logs the tap with the formatted post time and a label, using the item id when the title is
	 * empty, then opens the item's link in an in-app web view. An epoch of 0 is still formatted
	 * here.
	 */
	private void gotoDetails(Context context, AggregatedFeedItem item) {

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(item.getEpoch() * 1000);
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM d, yyyy hh:mm aa");
		String formattedDate = dateFormat.format(calendar.getTime());
		String title = item.getTitle();
		if (Strings.isNullOrEmpty(title))
			title = item.getId();
		RemoteLogger.logNewsSourceTaps(RemoteLogger.RemoteLogEvent.news_source_instagram_tap, formattedDate, title, item.getLink());

		UiUtil.openInternalWebview(context, item.getLink());
	}

	/**
	 * Pauses the carousel's current video and the standalone player without releasing either. It
	 * can be called for any media type because both are null-checked and exceptions are logged.
	 */
	public void stopVideoPlayer() {
		try {
			if (null != mediaUrlAdapter)
				mediaUrlAdapter.stopPlayer(currentPage);
			if (null != player)
				player.setPlayWhenReady(false);
		} catch (Exception e) {
			AppLogger.log(e.getMessage());
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// do nothing
	}

	@Override
	public void onPageSelected(int position) {
		// do nothing
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// do nothing
	}
}
