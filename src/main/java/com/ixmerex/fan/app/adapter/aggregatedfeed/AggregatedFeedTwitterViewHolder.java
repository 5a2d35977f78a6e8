/*
 * Row holder for a tweet. It only stores the tweet-timeline holder it is given and binds no views
 * of its own.
 */
package com.ixmerex.fan.app.adapter.aggregatedfeed;

import android.view.View;

import com.twitter.sdk.android.tweetui.TweetTimelineRecyclerViewAdapter;

public class AggregatedFeedTwitterViewHolder extends AggregatedFeedViewHolder {
	private TweetTimelineRecyclerViewAdapter.TweetViewHolder twitterViewHolder;

	public AggregatedFeedTwitterViewHolder(View itemView) {
		super(itemView);
	}

	public void setViewHolder(TweetTimelineRecyclerViewAdapter.TweetViewHolder twitterViewHolder) {
		this.twitterViewHolder = twitterViewHolder;
	}
}
