/*
 * Web view request for the sign-up page. getPath returns "/signUp", plus "/<eventId>" only when an
 * id was given. The constructors without an id leave eventId null and get the bare route. The flag
 * goes to WebViewRequest.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.utils.ExpUrlUtils;

/**
 * Displays the sign up page for an event
 */
public class SignupRequest extends WebViewRequest {
    private String eventId;

    public SignupRequest() {
        this(false);
    }

    public SignupRequest(boolean isPrototypeMenuDeeplink) {
        super(isPrototypeMenuDeeplink);
    }

    public SignupRequest(String eventId) {
        this(eventId, false);
    }

    public SignupRequest(String eventId, boolean isPrototypeMenuDeeplink) {
        this(isPrototypeMenuDeeplink);
        this.eventId = eventId;
    }

    @Override
    public String getPath() {
        return ExpUrlUtils.addIdentifier("/signUp", eventId);
    }
}
