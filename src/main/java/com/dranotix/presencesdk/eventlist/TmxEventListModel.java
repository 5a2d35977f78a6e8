/*
 * The event list's model: the events the member holds tickets for.
 */
package com.dranotix.presencesdk.eventlist;

public class TmxEventListModel {

    /** One event: its id at the ticket seller (the host) and its name. */
    public static class EventInfo {
        public String mHostEventId;
        public String mEventName;
    }
}
