/*
 * Local event record that moves between a database row and ContentValues under the same column
 * names; FlashSeatsEvent.buildEventModel also builds it. The cursor constructor and
 * toContentValues must stay in step, so a column added to one must be added to the other. The
 * start time is stored as epoch milliseconds.
 */
package com.belrelia.sdk.core.models.flashseats;

import android.content.ContentValues;
import android.database.Cursor;

import com.belrelia.sdk.core.models.BaseModel;

import java.util.Date;

public class Event extends BaseModel {

    private long eventId;
    private Date localStartDateTime;
    private String name;
    private String venueName;
    private String city;
    /**
     * Neither written by toContentValues nor read by the cursor constructor, so this value is lost
     * when an event is stored and reloaded.
     */
    private String state;
    private String timeZoneAbbr;
    private int eventOwnerId;
    private String eventCategories;

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public Date getLocalStartDateTime() {
        return localStartDateTime;
    }

    public void setLocalStartDateTime(Date localStartDateTime) {
        this.localStartDateTime = localStartDateTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTimeZoneAbbr() {
        return timeZoneAbbr;
    }

    public void setTimeZoneAbbr(String timeZoneAbbr) {
        this.timeZoneAbbr = timeZoneAbbr;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getEventOwnerId() {
        return eventOwnerId;
    }

    public void setEventOwnerId(int eventOwnerId) {
        this.eventOwnerId = eventOwnerId;
    }

    public String getEventCategories() {
        return eventCategories;
    }

    public void setEventCategories(String eventCategories) {
        this.eventCategories = eventCategories;
    }

    /**
     * Used when fields are filled through setters, as buildEventModel does from its anonymous
     * subclass.
     */
    public Event () {}

    /**
     * Reads each column by name from the cursor's current row. The cursor must already be
     * positioned on a row and carry every column listed here, including vanue_name.
     */
    public Event(Cursor cursor) {
        this.eventId = cursor.getLong(cursor.getColumnIndex("event_id"));
        this.name = cursor.getString(cursor.getColumnIndex("name"));
        // Wraps the stored millisecond count back into a Date, so this field is never null after
        // loading.
        this.localStartDateTime = new Date(cursor.getLong(cursor.getColumnIndex("local_start_date")));
        this.timeZoneAbbr = cursor.getString(cursor.getColumnIndex("timezone"));
        this.venueName = cursor.getString(cursor.getColumnIndex("vanue_name"));
        this.city = cursor.getString(cursor.getColumnIndex("city"));
        this.eventOwnerId = cursor.getInt(cursor.getColumnIndex("event_owner_id"));
        this.eventCategories = cursor.getString(cursor.getColumnIndex("event_categories"));
    }

    /**
     * Maps fields to the same column names the cursor constructor reads. localStartDateTime must
     * be non-null because its getTime() is called.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("event_id", this.eventId);
        values.put("name", this.name);
        values.put("local_start_date", this.localStartDateTime.getTime());
        values.put("timezone", this.timeZoneAbbr);
        values.put("vanue_name", this.venueName);
        values.put("city", this.city);
        values.put("event_owner_id", this.eventOwnerId);
        values.put("event_categories", this.eventCategories);
        return values;
    }
}
