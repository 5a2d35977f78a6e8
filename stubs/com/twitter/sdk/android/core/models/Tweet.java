/*
 * Stand-in for the Twitter kit's tweet model (the Twitter kit is served by no registry): the
 * fields of a tweet as the Twitter API's JSON names them, as far as the app shows them.
 */
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class Tweet {
    @SerializedName("id")
    public final long id;
    @SerializedName("created_at")
    public final String createdAt;
    @SerializedName(value = "full_text", alternate = {"text"})
    public final String text;
    @SerializedName("user")
    public final User user;

    public Tweet(long id, String createdAt, String text, User user) {
        this.id = id;
        this.createdAt = createdAt;
        this.text = text;
        this.user = user;
    }
}
