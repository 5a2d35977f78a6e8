/*
 * One key/value pair of an analytics event that RemoteLogger sends; the key's name is the parameter
 * name.
 */
package com.ixmerex.fan.model;

public class LogBundle {

    public enum LogKey {
        action, arena_count, card_type, category, category_name, count, date, description, detail, duration,
        enabled, has_details, id, key, live_update, locked, name, new_orientation, place_id,
        place_name, priority, query, retries, school_id, screen, setting, sport, team_id, title,
        toggle, type, unit, url, url_type, venue_name
    }

    private final LogKey key;
    private final String value;

    public LogBundle(LogKey key, String value) {
        this.key = key;
        this.value = value;
    }

    public LogKey getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
