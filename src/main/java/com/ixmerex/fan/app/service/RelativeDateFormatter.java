/*
 * Turns an event time into a short label relative to a current time, using strings loaded once
 * from resources: today, tomorrow, a weekday name within the week, or else a short date.
 */
package com.ixmerex.fan.app.service;

import android.content.res.Resources;

import com.ixmerex.fan.app.R;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

public final class RelativeDateFormatter {

    private final String todayString;
    private final String tomorrowString;
    private static final DateTimeFormatter DAY_OF_WEEK_FORMATTER = new DateTimeFormatterBuilder().appendDayOfWeekText().toFormatter();
    private final String onDateFormat;

    public RelativeDateFormatter(Resources resources) {
        todayString = resources.getString(R.string.date_today);
        tomorrowString = resources.getString(R.string.date_tomorrow);
        onDateFormat = resources.getString(R.string.date_on_date);
    }

    public String getUpcomingDayString(long current, long eventMills) {
        // Past events are clamped to now, so they always read as today.
        eventMills = Math.max(eventMills, current);

        LocalDate today = new LocalDate(current);
        LocalDate future = new LocalDate(eventMills);

        // Counts calendar days between local dates, so 23:00 Monday to 01:00 Tuesday gives 1
        // (tomorrow), and a gap of 3 prints the weekday name.
        int gap = new Period(today, future, PeriodType.days()).getDays();

        if (gap == 0) {
            return todayString;
        } else if (gap == 1) {
            return tomorrowString;
        } else if (gap < 7 && gap > 0) {
            return String.format(onDateFormat, DAY_OF_WEEK_FORMATTER.print(future));

        } else {
            return String.format(onDateFormat, DateTimeFormat.shortDate().print(future));
        }
    }
}
