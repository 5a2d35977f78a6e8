/*
 * Web view request for the fixed "/events" route; its constructors only pass the prototype-menu
 * deeplink flag on to WebViewRequest.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;

public class EventsDoorRequest extends WebViewRequest {
    public EventsDoorRequest() {
        this(false);
    }

    public EventsDoorRequest(boolean isPrototypeMenuDeeplink) {
        super(isPrototypeMenuDeeplink);
    }

    @Override
    public String getPath() {
        return "/events";
    }
}
