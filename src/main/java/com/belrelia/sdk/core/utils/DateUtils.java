/*
 * Static date and time helpers that read the clock as Unix seconds or as 100-nanosecond ticks
 * counted from year one. They also name the device's current time zone, map its short name to a
 * numeric id, pull a millisecond timestamp out of a parenthesised string, compare calendar days,
 * abbreviate zone names and format dates in UTC. Each method stands alone and keeps no state
 * between calls.
 */
package com.belrelia.sdk.core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtils
{
    public static long getEpochTimestamp()
    {
        // Integer division drops the milliseconds, so 1999 ms and 1000 ms both give 1 second.
        long unixTime = System.currentTimeMillis() / 1000L;
        return unixTime;
    }

    public static String getCurrentTimezoneName(Integer type) {
        Date now = new Date();
        TimeZone current = Calendar.getInstance().getTimeZone();

        if (type == null) {
            type = TimeZone.SHORT;
        }

        // The display name depends on whether this moment falls in daylight time, so the same zone
        // can give a standard or a daylight abbreviation depending on when it is called.
        String zone = current.getDisplayName(current.inDaylightTime(now), type);
        return zone;
    }

    public static int getFlashSeatsCurrentTimezoneId() {

        // The standard and daylight abbreviations of a zone share one id, so the result does not
        // change across a daylight switch; the map is rebuilt on every call.
        Map<String, Integer> timezoneMappings = new HashMap<String, Integer>() {{
            put("AST", 1);
            put("ADT", 1);
            put("EST", 2);
            put("EDT", 2);
            put("CST", 4);
            put("CDT", 4);
            put("MST", 5);
            put("MDT", 5);
            put("PST", 7);
            put("PDT", 7);
            put("AKST", 8);
            put("AKDT", 8);
            put("HST", 9);
            put("NST", 10);
            put("NDT", 10);
        }};

        String abbreviation = getCurrentTimezoneName(TimeZone.SHORT);

        if (timezoneMappings.get(abbreviation) != null) {
            return timezoneMappings.get(abbreviation);
        }
        // Any abbreviation not in the map, such as a zone outside these or a long name, yields 0.
        return 0;
    }

    public static java.util.Date parseFlashSeatsDate(String dateString)
    {
        Date result = null;
        // Captures the text between the first '(' and the next ')': for "x(12345)y" the group is
        // "12345", which is used as milliseconds since the Unix epoch. With no parentheses the
        // method returns null. Non-digit content such as "123+0500" makes Long.parseLong throw
        // NumberFormatException.
        Pattern p = Pattern.compile("\\(([^)]+)\\)");
        Matcher matcher = p.matcher(dateString);
        if (matcher.find()) {

            String timestampString = matcher.group(1);
            long ticks = Long.parseLong(timestampString);
            result = new java.util.Date(ticks);

        }
        return result;
    }

    public static long getTicksForCurrentDate() {
        // the number of 100 ns intervals between Jan 1st 0001 and Jan 1st 1970
        long ticksBeforeEpoch = 621355968000000000L;
        // ticks since january 1970
        long ticksSinceEpoch = System.currentTimeMillis() * 10000;
        // One millisecond is 10000 ticks, so the result grows by 10000 per elapsed millisecond on
        // top of the fixed pre-epoch offset.
        long ticks = ticksBeforeEpoch + ticksSinceEpoch;
        return ticks;
    }

    public static boolean isToday(java.util.Date date) {
        return isSameDay(date, Calendar.getInstance().getTime());
    }

    public static boolean isSameDay(java.util.Date date1, java.util.Date date2) {
        if (date1 == null || date2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return isSameDay(cal1, cal2);
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        // Both calendars come from Calendar.getInstance, so the day is judged in the default time
        // zone, and era, year and day-of-year must all match.
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    public static String getTrimmedTimeZone(String timezone)
    {
        // Takes the first character of each space-separated word and skips the empty words that
        // repeated spaces produce, so "Eastern Standard Time" gives "EST".
        String[] zoneWords = timezone.split(" ");
        String trimmedZone = "";

        for (String word : zoneWords)
        {
            if (word.length() > 0)
            {
                trimmedZone += word.charAt(0);
            }
        }

        return trimmedZone;
    }

    public static SimpleDateFormat dateFormat(String format)
    {
        // A new formatter is built on each call and set to UTC, so the output does not depend on
        // the device's zone and no instance is shared between callers.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }

    public static String stringFromDate(String format, Date date)
    {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(date);
    }

}
