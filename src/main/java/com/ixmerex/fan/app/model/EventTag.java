package com.ixmerex.fan.app.model;

import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Sport;

/** What an event row's view carries as its tag, so a tap can open the event: id, team, sport, name. */
public class EventTag {

    private final String id;
    private final String teamId;
    private final String sport;
    private final String name;

    public EventTag(Event event) {
        this.id = event.getId();
        this.teamId = event.getTeamId();
        this.sport = event instanceof Sport ? ((Sport) event).getSport() : null;
        this.name = event.getName();
    }

    public String getId() {
        return id;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getSport() {
        return sport;
    }

    public String getName() {
        return name;
    }
}
