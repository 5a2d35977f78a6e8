/*
 * Stand-in for the Twitter kit's tweet view (the Twitter kit is served by no registry): a plain
 * vertical view of a tweet's author (name and @handle), its text and its date.
 */
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.twitter.sdk.android.core.models.Tweet;

public abstract class BaseTweetView extends LinearLayout {

    private final TextView author;
    private final TextView text;
    private final TextView date;

    BaseTweetView(Context context, Tweet tweet, int styleResId) {
        super(new ContextThemeWrapper(context, styleResId));
        setOrientation(VERTICAL);
        author = new TextView(getContext());
        text = new TextView(getContext());
        date = new TextView(getContext());
        addView(author);
        addView(text);
        addView(date);
        setTweet(tweet);
    }

    public void setTweet(Tweet tweet) {
        boolean hasUser = tweet != null && tweet.user != null;
        author.setText(hasUser ? tweet.user.name + " @" + tweet.user.screenName : "");
        text.setText(tweet == null || tweet.text == null ? "" : tweet.text);
        date.setText(tweet == null || tweet.createdAt == null ? "" : tweet.createdAt);
    }
}
