/*
 * Builds the web view route for adding tickets. getPath returns "/addTickets", with the event id
 * appended after a slash only when one was given. The boolean is passed to WebViewRequest as the
 * prototype-menu deeplink flag.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.utils.ExpUrlUtils;

/**
 * Displays the add tickets page for an event.
 */
public class AddTicketsRequest extends WebViewRequest {
    private String eventId;

    public AddTicketsRequest() {
        this(false);
    }

    public AddTicketsRequest(boolean isPrototypeMenuDeeplink) {
        super(isPrototypeMenuDeeplink);
    }

    public AddTicketsRequest(String eventId) {
        this(eventId, false);
    }

    public AddTicketsRequest(String eventId, boolean isPrototypeMenuDeeplink) {
        this(isPrototypeMenuDeeplink);
        this.eventId = eventId;
    }

    @Override
    public String getPath() {
        return ExpUrlUtils.addIdentifier("/addTickets", eventId);
    }
}
