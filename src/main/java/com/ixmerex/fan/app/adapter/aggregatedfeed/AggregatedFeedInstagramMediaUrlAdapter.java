/*
 * Supplies the pages of a ViewPager for one post's list of media URLs, where each page is either
 * an inline ExoPlayer video or a Picasso-loaded image. A parallel list of players, with one slot
 * per URL, links the pager callbacks to outside callers. instantiateItem fills a slot when it
 * builds a video page, destroyItem releases and clears that slot, and stopPlayer pauses the player
 * at a position without releasing it.
 */
package com.ixmerex.fan.app.adapter.aggregatedfeed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.utils.PicassoUtil;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Strings;

import java.util.ArrayList;

public class AggregatedFeedInstagramMediaUrlAdapter extends PagerAdapter {

	private Context context;
	private ArrayList<String> urls;
	/**
	 * Has the same length as urls. A slot holds a player only while its video page is
	 * instantiated; it is null for image pages and for pages that have been destroyed.
	 */
	private ArrayList<SimpleExoPlayer> players;

	/**
	 * Pre-fills players with one null per URL so that set and get by position stay in range. If
	 * urls is null, the list stays empty. The fragment manager is accepted but not stored.
	 */
	public AggregatedFeedInstagramMediaUrlAdapter(Context context, ArrayList<String> urls, FragmentManager fragmentManager) {
		this.context = context;
		this.urls = urls;
		players = new ArrayList<>();
		if(null != urls) {
			for(int i = 0; i < urls.size(); i++)
				players.add(null);
		}
	}

	public int getCount() {
		if(null == urls)
			return 0;
		else
			return urls.size();
	}

	/**
	 * The key object for each page is the page view itself, because instantiateItem returns that
	 * view.
	 */
	public boolean isViewFromObject(View view, Object obj) {
		return (obj == view);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = null;
		if (null != urls) {
			String url = urls.get(position);
			int queryIndex = url.indexOf("?");
			String reversedUrl = new StringBuilder(queryIndex < 0 ? url : url.substring(0, queryIndex)).reverse().toString();
			String type = reversedUrl.length() < 4 ? reversedUrl : reversedUrl.substring(0, 4);
			if (type.equalsIgnoreCase("4pm.")) {
				// if video
				v = LayoutInflater.from(context).inflate(R.layout.instagram_video_media_item, null);
				PlayerView playerView = v.findViewById(R.id.videoPlayerView);
				SimpleExoPlayer player = new SimpleExoPlayer.Builder(context)
						.setTrackSelector(new DefaultTrackSelector(context))
						.build();
				playerView.setPlayer(player);
				// The player is prepared but paused, so playback starts only when the user presses
				// play in the player view.
				player.setPlayWhenReady(false);
				DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
				DataSource.Factory dataSourceFactory
						= new DefaultDataSourceFactory(context,
						Util.getUserAgent(context, "com.exoplayerdemo"), bandwidthMeter);
				ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
				MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
						.createMediaSource(Uri.parse(url));
				player.prepare(mediaSource);
				container.addView(v);
				// Stored at the page position so that destroyItem can release the player and
				// stopPlayer can pause it.
				players.set(position, player);
			} else {
				// if image
				v = LayoutInflater.from(context).inflate(R.layout.instagram_media_item, null);
				ImageView imageView = v.findViewById(R.id.image);
				String imageUrl = null != urls ? urls.get(position) : null;
				if (!Strings.isNullOrEmpty(imageUrl)) {
					PicassoUtil.LoadWithImageLoader(imageUrl, ImageLoadingStrategy.CENTER_INSIDE, R.drawable.ph_fno, null, imageView);
				}
				container.addView(v);
			}
		}
		// Returns null when urls is null, but getCount is then 0, so the pager requests no pages.
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// For a video page, the player is released and its slot cleared. An image page has a null
		// slot and only loses its view.
		container.removeView((View) object);
		if(null != players.get(position)) {
			players.get(position).release();
			players.set(position, null);
		}
	}

	/**
	 * Pauses the player but keeps it, so playback can resume; it does nothing on image pages. A
	 * position outside the players list throws, and the view holder's callers catch that
	 * exception.
	 */
	public void stopPlayer(int position) {
		if(null != players.get(position))
			players.get(position).setPlayWhenReady(false);
	}
}
