/*
 * Supplies the Twitter feed's websocket client: an OkHttpClient, and a TwitterClient built on it
 * for the stored Context. The component takes the module but wires neither binding.
 */
package com.ixmerex.fan.app.dagger;

import android.content.Context;

import com.ixmerex.fan.app.service.TwitterClient;

import okhttp3.OkHttpClient;

public class TwitterModule {
    private final Context context;

    public TwitterModule(Context context) {
        this.context = context;
    }

    OkHttpClient providesClient() {
        return new OkHttpClient();
    }

    TwitterClient providesTwitterCall(OkHttpClient client) {
        return new TwitterClient(client, context);
    }
}
