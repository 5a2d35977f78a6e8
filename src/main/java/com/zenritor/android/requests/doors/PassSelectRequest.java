/*
 * Web view request for the fixed "/passes/select" route. The partner constructors add a "partner"
 * query parameter through WebViewRequest.addQueryParam. The other constructors add no parameter
 * and only pass the deeplink flag on.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;

/**
 * Displays the select pass page
 */
public class PassSelectRequest extends WebViewRequest {
    public PassSelectRequest() {
        this(false);
    }

    public PassSelectRequest(boolean isPrototypeMenuDeeplink) {
        super(isPrototypeMenuDeeplink);
    }

    public PassSelectRequest(String partner) {
        this(partner, false);
    }

    public PassSelectRequest(String partner, boolean isPrototypeMenuDeeplink) {
        this(isPrototypeMenuDeeplink);
        addQueryParam("partner", partner);
    }

    @Override
    public String getPath() {
        return "/passes/select";
    }
}
