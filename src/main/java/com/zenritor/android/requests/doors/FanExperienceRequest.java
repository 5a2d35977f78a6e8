/*
 * Picks the fan experience route from how the request was built. The event-id constructors leave
 * the choice to getPath, which gives "/upgrade/category/<eventId>", or plain "/upgrade" when the
 * id is null or empty. The ticket-system constructors instead put ticketSystem and externalEventId
 * in the query string. They also set a flag so the path stays "/upgrade" with no category.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.model.TicketSystem;
import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.utils.ExpUtils;

/**
 * Displays the main fan experience
 */

public class FanExperienceRequest extends WebViewRequest {
    private String eventId;
    /**
     * Set only by the ticket-system constructors, and checked before eventId in getPath.
     */
    private boolean isExternalEventInfoSet = false;

    public FanExperienceRequest() {
        this(false);
    }

    public FanExperienceRequest(boolean isPrototypeMenuDeeplink) {
        super(isPrototypeMenuDeeplink);
    }

    public FanExperienceRequest(String eventId) {
        this(eventId, false);
    }

    public FanExperienceRequest(String eventId, boolean isPrototypeMenuDeeplink) {
        this(isPrototypeMenuDeeplink);
        this.eventId = eventId;
    }

    public FanExperienceRequest(TicketSystem ticketSystem, String externalEventId) {
        this(ticketSystem, externalEventId, false);
    }

    public FanExperienceRequest(TicketSystem ticketSystem, String externalEventId, boolean isPrototypeMenuDeeplink) {
        this(isPrototypeMenuDeeplink);
        addQueryParam("ticketSystem", ticketSystem.name());
        addQueryParam("externalEventId", externalEventId);
        isExternalEventInfoSet = true;
    }

    @Override
    public String getPath() {
        if (isExternalEventInfoSet) {
            return "/upgrade";
        }

        return ExpUtils.hasValue(eventId) ? "/upgrade/category/" + eventId : "/upgrade";
    }
}
