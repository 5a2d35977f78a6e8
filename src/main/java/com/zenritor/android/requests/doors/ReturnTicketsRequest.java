/*
 * Web view request for returning tickets. getPath builds "/returnTickets" and adds the event id
 * after a slash only when it is non-empty. The no-argument constructors leave eventId null and so
 * yield the bare route. The flag goes to WebViewRequest.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.utils.ExpUrlUtils;

/**
 * Displays the return tickets page for an event
 */

public class ReturnTicketsRequest extends WebViewRequest {
    private String eventId;

    public ReturnTicketsRequest() {
        this(false);
    }

    public ReturnTicketsRequest(boolean isPrototypeMenuDeeplink) {
        super(isPrototypeMenuDeeplink);
    }

    public ReturnTicketsRequest(String eventId) {
        this(eventId, false);
    }

    public ReturnTicketsRequest(String eventId, boolean isPrototypeMenuDeeplink) {
        this(isPrototypeMenuDeeplink);
        this.eventId = eventId;
    }

    @Override
    public String getPath() {
        return ExpUrlUtils.addIdentifier("/returnTickets", eventId);
    }
}
