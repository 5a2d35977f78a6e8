/*
 * Web view request that always opens the "/login" route; its constructors only pass the
 * prototype-menu deeplink flag on to WebViewRequest.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;

public class FanHubRequest extends WebViewRequest {
    public FanHubRequest() {
        this(false);
    }

    public FanHubRequest(boolean isPrototypeMenuDeeplink) {
        super(isPrototypeMenuDeeplink);
    }

    @Override
    public String getPath() {
        return "/login";
    }
}
