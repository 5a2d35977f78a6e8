package com.ixmerex.fan.app.adapter.aggregatedfeed;

import android.view.View;

import com.twitter.sdk.android.tweetui.ac_2;

public class AggregatedFeedTwitterViewHolder extends AggregatedFeedViewHolder {
	private ac_2.a_2 twitterViewHolder;

	public AggregatedFeedTwitterViewHolder(View itemView) {
		super(itemView);
	}

	public void setViewHolder(ac_2.a_2 twitterViewHolder) {
		this.twitterViewHolder = twitterViewHolder;
	}
}
