package com.ixmerex.fan.app.model;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** An event time (epoch seconds) as the screens show it: a date ("SAT, DEC 19") and a time ("7:00 PM"). */
public class DisplayableDate {

    private static final String TBD = "TBD";
    private static final DateTimeFormatter DATE = DateTimeFormat.forPattern("EEE, MMM d").withLocale(Locale.US);
    private static final DateTimeFormatter TIME = DateTimeFormat.forPattern("h:mm a").withLocale(Locale.US);

    private final DateTime dateTime;

    public DisplayableDate(long epochSeconds) {
        this.dateTime = new DateTime(TimeUnit.SECONDS.toMillis(epochSeconds));
    }

    public String getDate() {
        return DATE.print(dateTime).toUpperCase(Locale.US);
    }

    /** The time of day, or TBD when the event's time is not set yet. */
    public String getTime(boolean tbd) {
        return tbd ? TBD : TIME.print(dateTime);
    }

    @Override
    public String toString() {
        return getDate() + " " + getTime(false);
    }
}
