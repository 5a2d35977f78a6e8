/*
 * Pairs an FAQ title with its body text, filled by Gson from the "title" and "body" keys or built
 * directly through the constructor.
 */
package com.selrodor.live.model;

import com.google.gson.annotations.SerializedName;

public class CUEFaq {

    @SerializedName("title")
    private String mTitle;
    @SerializedName("body")
    private String mBody;

    public CUEFaq(String title, String body) {
        this.mTitle = title;
        this.mBody = body;
    }

    public String getBody() {
        return mBody;
    }

    public String getTitle() {
        return mTitle;
    }
}
