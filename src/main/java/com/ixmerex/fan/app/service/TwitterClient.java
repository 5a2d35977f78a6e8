/*
 * Opens an OkHttp WebSocket to a tweet endpoint built from app resources. Setters take the team
 * and listener, create() builds the request with an auth header, and call() opens the socket once
 * until cancel() resets it.
 */
package com.ixmerex.fan.app.service;

import android.content.Context;

import com.ixmerex.fan.app.R;
import com.google.common.base.Strings;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class TwitterClient {
    private OkHttpClient client;
    private Context context;
    private Request req;
    private WebSocketListener listener;
    private WebSocket websocket;
    private boolean callQueued;
    private String teamId;

    public TwitterClient(OkHttpClient client, Context context){
        this.client = client;
        this.context = context;
    }

    public TwitterClient setTeamId(String teamId) {
        this.teamId = teamId;

        return this;
    }

    public TwitterClient setListener(WebSocketListener listener) {
        this.listener = listener;

        return this;
    }

    /**
     * Must run after setTeamId, since the team filter is baked into the URL here, and before
     * call().
     */
    public void create(){
        String url = String.format(
                context.getString(R.string.TWITTER_WS_ENDPOINT_BASE),
                context.getString(R.string.APP_ID).toLowerCase());
        if(!Strings.isNullOrEmpty(teamId))
            url += ("?teamId=" + teamId);
        req = new Request.Builder().
                url(url).
                header("x-ixmerex-auth", context.getString(R.string.TWITTER_WS_KEY)).
                build();
    }

    public boolean isCallConfigured() {
        return req != null;
    }

    public void call(){
        // The flag keeps repeated calls from opening parallel sockets; without a listener nothing
        // happens.
        if(listener != null && !callQueued){
            websocket = client.newWebSocket(req, listener);
            callQueued = true;
        }
    }

    public void cancel() {
        // Clearing the flag first lets a later call() open a new socket.
        callQueued = false;
        if(websocket != null)
            websocket.cancel();
    }
}
