/*
 * The summary of a Twitter news item: the tweet itself under "content", in the Twitter kit's model.
 */
package com.ixmerex.fan.model.gson;

import com.twitter.sdk.android.core.models.Tweet;

public class TweetWrapper {
    private Tweet content;

    public Tweet getContent() {
        return content;
    }
}
