/*
 * Orders events (games and acts together) by start time, earliest first; events that start at the
 * same time keep a stable order by name.
 */
package com.ixmerex.fan.model;

import com.ixmerex.fan.model.realm.Event;

import java.util.Comparator;

public class EventAscendingComparator implements Comparator<Event> {

    @Override
    public int compare(Event a, Event b) {
        int byStart = Long.compare(a.getEpoch(), b.getEpoch());
        return byStart != 0 ? byStart : String.CASE_INSENSITIVE_ORDER.compare(ModelUtil.valueOf(a.getName()), ModelUtil.valueOf(b.getName()));
    }
}
