/*
 * Stand-in for the Twitter kit's timeline adapter (see BaseTweetView), as far as the app names
 * it: the view holder of one tweet view.
 */
package com.twitter.sdk.android.tweetui;

import androidx.recyclerview.widget.RecyclerView;

public class TweetTimelineRecyclerViewAdapter {

    public static class TweetViewHolder extends RecyclerView.ViewHolder {
        public TweetViewHolder(BaseTweetView itemView) {
            super(itemView);
        }
    }
}
