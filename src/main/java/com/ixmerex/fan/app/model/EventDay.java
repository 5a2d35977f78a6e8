package com.ixmerex.fan.app.model;

import com.ixmerex.fan.model.realm.Event;

/** The next day with events: its leading event and how many events fall on that day. */
public class EventDay {

    public static final EventDay NONE = new EventDay(null, 0);

    private final Event event;
    private final int eventCount;

    public EventDay(Event event, int eventCount) {
        this.event = event;
        this.eventCount = eventCount;
    }

    public Event getTopEvent() {
        return event;
    }

    public int getEventCount() {
        return eventCount;
    }
}
