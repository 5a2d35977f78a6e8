/*
 * Stand-in for the Twitter kit's tweet builder (see Tweet): with no value set, as the app uses it,
 * it builds an empty tweet (a placeholder until a real one is bound).
 */
package com.twitter.sdk.android.core.models;

public class TweetBuilder {

    public Tweet build() {
        return new Tweet(0, null, null, null);
    }
}
