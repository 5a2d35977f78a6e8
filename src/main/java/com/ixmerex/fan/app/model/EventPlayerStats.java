package com.ixmerex.fan.app.model;

import org.parceler.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One player's row in an event's player statistics: name, number, the name shown (number and name,
 * or "Totals"), the values in the order of the holder's stat names, and whether the row is indented
 * (a substitute). Two rows are the same player when name and number match.
 */
@Parcel
public class EventPlayerStats {

    private String name;
    private String number;
    private String displayName;
    private List<String> orderedStats = new ArrayList<>();
    private boolean indented;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<String> getOrderedStats() {
        return orderedStats;
    }

    public void setOrderedStats(List<String> orderedStats) {
        this.orderedStats = orderedStats;
    }

    public boolean isIndented() {
        return indented;
    }

    public void setIndented(boolean indented) {
        this.indented = indented;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventPlayerStats)) {
            return false;
        }
        EventPlayerStats other = (EventPlayerStats) o;
        return Objects.equals(name, other.name) && Objects.equals(number, other.number);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, number);
    }
}
