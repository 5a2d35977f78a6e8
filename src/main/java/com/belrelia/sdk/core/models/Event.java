/*
 * Models one event of an order with its dates, image and venue, built either from a Gson tree map
 * of the API response or from a database cursor row. toContentValues writes it back to a row.
 * Additional dates travel as a JSON string in the additional_dates column. Only the tree-map
 * constructor builds the venue, so an event read from a cursor needs setVenue before
 * toContentValues.
 */
package com.belrelia.sdk.core.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class Event extends BaseModel {
    private String eventId;
    private String title;
    /**
     * Both mapping constructors replace this with a non-null list, which is empty when there are
     * no dates; only the no-argument constructor leaves it null.
     */
    private ArrayList<AdditionalDate> additionalDates = null;
    private String doorDate;
    private String startDate;
    /**
     * Neither mapping constructor sets endDate, so it stays null there, yet toContentValues still
     * writes it.
     */
    private String endDate;
    private String imageUrl;

    private Venue venue;

    //<editor-fold desc="Getters">
    public String getEventId() {
        return eventId;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<AdditionalDate> getAdditionalDates() {
        return additionalDates;
    }

    public String getDoorDate() {
        return doorDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Venue getVenue() {
        return venue;
    }

    public void setVenue(Venue venue) {
        this.venue = venue;
    }
    //</editor-fold>

    public Date getEventStartDate() {
        // Parses startDate as a UTC timestamp in the yyyy-MM-dd'T'HH:mm:ss pattern. Returns null
        // when startDate is null or cannot be parsed, since the parse exception is swallowed.
        Date startDate = null;
        final String startDateTime = this.getStartDate();
        if (startDateTime != null) {
            final SimpleDateFormat startDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            startDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                startDate = startDateFormat.parse(startDateTime);
            }catch (Exception e){}
        }
        return startDate;
    }

    public Event (){};

    public Event(LinkedTreeMap hashMap){
        // eventId goes through toString(), so the eventId key must be present. The title sits one
        // level down, under title.eventTitleText.
        eventId = hashMap.get("eventId").toString();
        title = (String) ((LinkedTreeMap) hashMap.get("title")).get("eventTitleText");

        if (eventId == null) {
            eventId = String.format("%s", title.toUpperCase());
        }

        setUpAdditionalDates((ArrayList) hashMap.get("additionalDates"));
        // Door and start times come from the UTC fields of the response.
        doorDate = (String) hashMap.get("doorDateTimeUTC");
        startDate  = (String) hashMap.get("eventDateTimeUTC");
        setUpImageUrl((LinkedTreeMap)hashMap.get("relatedMedia"));
        venue = new Venue((LinkedTreeMap)hashMap.get("venue"));
    }

    public Event(Cursor cursor){
        // Column names match those written by toContentValues; the venue is not restored here.
        eventId = cursor.getString(cursor.getColumnIndex("event_id"));
        title = cursor.getString(cursor.getColumnIndex("title"));
        doorDate = cursor.getString(cursor.getColumnIndex("door_date"));
        startDate = cursor.getString(cursor.getColumnIndex("start_date"));
        imageUrl = cursor.getString(cursor.getColumnIndex("event_image_url"));

        final String additionalDatesJson = cursor.getString(cursor.getColumnIndex("additional_dates"));

        // Starts as an empty list, so a row with no stored dates yields an empty list rather than
        // null.
        additionalDates = new ArrayList<AdditionalDate>();

        if (!TextUtils.isEmpty(additionalDatesJson)) {
            TypeToken<ArrayList<AdditionalDate>> token = new TypeToken<ArrayList<AdditionalDate>>() {};
            Gson gson = HttpUtils.getDefaultGsonInstance();
            additionalDates = gson.fromJson(additionalDatesJson, token.getType());
        }
    }

    /**
     * Copies the four date strings from each map, with eventDateTime taken from the additionalDate
     * key. A null tree gives an empty list.
     */
    private void setUpAdditionalDates(ArrayList<LinkedTreeMap> additionalDatesTree){
        ArrayList<AdditionalDate> additionalDates = new ArrayList<AdditionalDate>();
        if (additionalDatesTree != null){
            for (LinkedTreeMap additionalDate : additionalDatesTree) {
                AdditionalDate date = new AdditionalDate();
                date.eventDateTime = (String) additionalDate.get("additionalDate");
                date.eventDateTimeZone = (String) additionalDate.get("eventDateTimeZone");
                date.eventDateTimeUTC = (String) additionalDate.get("eventDateTimeUTC");
                date.eventDateTimeISO = (String) additionalDate.get("eventDateTimeISO");
                additionalDates.add(date);
            }
        }
        this.additionalDates = additionalDates;
    }

    private void setUpImageUrl(LinkedTreeMap relatedMedia){
        // The image file name comes from the entry under the key "17" of relatedMedia. When that
        // entry is absent, imageUrl keeps its current value.
        if (relatedMedia != null && relatedMedia.get("17") != null) {
            imageUrl = (String) ((LinkedTreeMap) relatedMedia.get("17")).get("file_name");
        }
    }

    @Override
    public ContentValues toContentValues() {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("event_id", eventId);
        contentValues.put("title", title);
        // The dates list is stored as JSON so the cursor constructor can parse it back.
        contentValues.put("additional_dates", ResourceManager.getInstance().getGsonInstance().toJson(additionalDates));
        contentValues.put("door_date", doorDate);
        contentValues.put("start_date", startDate);
        contentValues.put("end_date", endDate);
        contentValues.put("event_image_url", imageUrl);
        // Stores only the venue's id, so venue must be non-null here.
        contentValues.put("event_venue_id", venue.getVenueId());

        return contentValues;
    }

    /**
     * Inner (non-static) class, so each instance is tied to an enclosing Event.
     */
    public class AdditionalDate implements Serializable {
        public String eventDateTime;
        public String eventDateTimeZone;
        public String eventDateTimeUTC;
        public String eventDateTimeISO;
    }
}
