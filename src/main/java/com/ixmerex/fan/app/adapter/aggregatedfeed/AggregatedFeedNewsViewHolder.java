/*
 * Binds one news story into a feed row: title, byline, optional description and time, a lead
 * image, and the story's full HTML text shown in a WebView. Tapping the row, or a short press on
 * the web view, logs the tap and pushes a news detail screen that receives the item as a parcel.
 * The web view's touch listener consumes every event and times each press itself to tell a tap
 * from a longer touch.
 */
package com.ixmerex.fan.app.adapter.aggregatedfeed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.support.PicassoSupportCallback;
import com.ixmerex.fan.app.utils.PicassoUtil;
import com.ixmerex.fan.app.widget.StyledWebViewClient;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.base.Strings;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AggregatedFeedNewsViewHolder extends AggregatedFeedViewHolder {
	/**
	 * The longest press, measured in milliseconds of event time, that still counts as a tap on the
	 * web view.
	 */
	private static final long MAX_TOUCH_DURATION = 200L;
	/**
	 * A height in dp, converted to pixels in the constructor.
	 */
	private static final int MAX_HEIGHT_BEFORE_COLLAPSE_IN_DP = 150;

	@BindView(R.id.news_web_view)
	WebView webView;

	@BindView(R.id.news_parent_container)
	RelativeLayout parentContainer;

	@BindView(R.id.header_title)
	RobotoTextView title;

	@BindView(R.id.header_byline)
	RobotoTextView byline;

	@BindView(R.id.news_story_image)
	ImageView storyImage;

	@BindView(R.id.news_story_image_parent)
	ConstraintLayout storyImageParent;

	@BindView(R.id.more)
	RobotoTextView more;

	@BindView(R.id.news_story_description)
	RobotoTextView description;

	@BindView(R.id.news_story_time_date)
	RobotoTextView timeDate;

	private int maxAllowedHeight;
	/**
	 * Event time of the last ACTION_DOWN on the web view, read again on ACTION_UP.
	 */
	private long downTime;
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

	public AggregatedFeedNewsViewHolder(Context context, View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		final float scale = context.getResources().getDisplayMetrics().density;
		// The density is rounded to a whole number before multiplying. For example, a density of
		// 2.625 gives (int) 3.125 = 3 and 150 × 3 = 450 px, while 1.5 gives 2 and 300 px.
		maxAllowedHeight = MAX_HEIGHT_BEFORE_COLLAPSE_IN_DP * (int) (scale + 0.5f);
	}

	public void bind(final Context context, final AggregatedFeedItem item) {

		if(!Strings.isNullOrEmpty(item.getTitle()))
			title.setText(item.getTitle());
		else
			title.setText("");

		if(!Strings.isNullOrEmpty(item.getByline()))
			byline.setText(item.getByline());
		else
			byline.setText("");

		if(!Strings.isNullOrEmpty(item.getDescription())) {
			description.setVisibility(View.VISIBLE);
			description.setText(item.getDescription());
		} else
			description.setVisibility(View.GONE);

		if(item.getEpoch() != 0) {
			timeDate.setVisibility(View.VISIBLE);
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(item.getEpoch() * 1000);
			SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM d, yyyy hh:mm aa");
			timeDate.setText(dateFormat.format(calendar.getTime()));
		} else
			timeDate.setVisibility(View.GONE);

		// The image container is hidden when there is no URL, and the error callback hides it
		// again if loading fails, so a broken image leaves no empty box.
		if(Strings.isNullOrEmpty(item.getImage())) {
			storyImageParent.setVisibility(View.GONE);
		} else {
			storyImageParent.setVisibility(View.VISIBLE);
			PicassoUtil.LoadWithImageLoader(item.getImage(), ImageLoadingStrategy.CENTER_INSIDE, 0, new PicassoSupportCallback() {
				@Override
				public void onSuccess() {
				}

				@Override
				public void onError() {
					storyImageParent.setVisibility(View.GONE);
				}
			}, storyImage);
		}

		// The raw full text is wrapped into an HTML page and loaded as UTF-8 with a null base URL.
		webView.loadDataWithBaseURL(null, StyledWebViewClient.wrapWithHTML(context, item.getFullTextRaw()), "text/html; charset=UTF-8", "UTF-8", null);

		itemView.setOnClickListener(v -> gotoDetails(context, item));

		// Returns true for every event, so the WebView itself receives no touches. A press
		// released within 200 ms opens details: down at 1000 and up at 1150 gives 150 ≤ 200 and
		// opens, while up at 1300 is ignored.
		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						downTime = motionEvent.getEventTime();
						break;
					}

					case MotionEvent.ACTION_UP: {
						if (motionEvent.getEventTime() - downTime <= MAX_TOUCH_DURATION) {
							gotoDetails(context, item);
						}
						break;
					}
				}
				return true;
			}
		});

		webView.setOnClickListener(v -> gotoDetails(context, item));
	}

	/**
	 * Logs the tap, wraps the item with Parceler under the "detail_item" key, and asks the hosting
	 * activity to slide in a NEWS_DETAIL fragment. The context must be a BaseActivity, or the cast
	 * throws ClassCastException.
	 */
	private void gotoDetails(Context context, AggregatedFeedItem item) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(item.getEpoch() * 1000);
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM d, yyyy hh:mm aa");
		String formattedDate = dateFormat.format(calendar.getTime());
		String title = item.getTitle();
		if (Strings.isNullOrEmpty(title))
			title = item.getId();
		RemoteLogger.logNewsSourceTaps(RemoteLogger.RemoteLogEvent.news_source_sidearm_tap, formattedDate, title, item.getLink());

		Parcelable p = org.parceler.Parcels.wrap(item);
		Bundle args = new Bundle();
		args.putParcelable("detail_item", p);
		AppContext appContext = new AppContext();
		appContext.setViewType(ViewType.NEWS_DETAIL);
		appContext.setArguments(args);
		((BaseActivity) context).addFragmentSlideBottom(appContext);
	}
}
