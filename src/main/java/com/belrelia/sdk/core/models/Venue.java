/*
 * Holds a venue's address, coordinates, timezone and image URL. It is built from a database row or
 * a Gson-parsed map, and toContentValues writes it back under the same column names the Cursor
 * constructor reads. getVenueTitle builds a display title from title, city and state, and falls
 * back to a string resource when there is no title.
 */
package com.belrelia.sdk.core.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.belrelia.sdk.core.R;
import com.belrelia.sdk.core.Settings;
import com.google.gson.internal.LinkedTreeMap;

public class Venue extends BaseModel {

    private static final String TAG = "VENUE";
    private String address;
    private String city;
    private String country;
    /**
     * Coordinates default to 0.0 and keep that value when the map form lacks them.
     */
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    private String postalCode;
    private String state;
    private String timezoneName;
    private String title;
    private String venueId;
    private String venueImageUrl;


    public Venue() {
    }


    /**
     * The cursor must be on a row whose projection includes all these columns. The postal code
     * uses the column name postalcode.
     */
    public Venue(Cursor c){
        this.venueId = c.getString(c.getColumnIndex("venue_id"));
        this.title = c.getString(c.getColumnIndex("title"));
        this.address = c.getString(c.getColumnIndex("address"));
        this.city = c.getString(c.getColumnIndex("city"));
        this.country = c.getString(c.getColumnIndex("country"));
        this.longitude = c.getDouble(c.getColumnIndex("longitude"));
        this.latitude = c.getDouble(c.getColumnIndex("latitude"));
        this.state = c.getString(c.getColumnIndex("state"));
        this.timezoneName = c.getString(c.getColumnIndex("timezone_name"));
        this.venueImageUrl = c.getString(c.getColumnIndex("venue_image_url"));
        this.postalCode = c.getString(c.getColumnIndex("postalcode"));

    }

    public Venue(LinkedTreeMap venueMap) {
        this.venueId = (String) venueMap.get("venueId");
        this.title = (String) venueMap.get("title");

        // With no venueId, the title is used as the id, so a venue with neither has a null id.
        if (this.venueId == null) {
            this.venueId = this.title;
        }

        this.address = (String) venueMap.get("address");
        this.city = (String) venueMap.get("city");

        this.country = (String) venueMap.get("country");

        // Coordinates arrive as strings in the map. For example, "51.5" becomes 51.5, while a
        // non-numeric string makes parseDouble throw NumberFormatException.
        String Longitude = (String) venueMap.get("longitude");
        if (Longitude != null) {
            this.longitude = Double.parseDouble(Longitude);
        }

        String Latitude = (String) venueMap.get("latitude");
        if (Latitude != null) {
            this.latitude = Double.parseDouble(Latitude);
        }

        this.state = (String) venueMap.get("state");



        this.timezoneName = (String) venueMap.get("timezone");
        // A missing timezone becomes an empty string, so getTimezoneName is never null for
        // map-built venues.
        if (timezoneName == null) {
            timezoneName = "";
        }

        this.setUpVenueImageUrl(venueMap.get("media"));

        this.postalCode = (String) venueMap.get("postalCode");

    }

    public String getVenueId() {
        return venueId;
    }

    public String getTitle() {
        return title;
    }

    // "media" is only read when it is an object; any other shape is ignored
    private void setUpVenueImageUrl(Object media) {
        if (media != null) {
            if (media instanceof LinkedTreeMap) {
                LinkedTreeMap imageMap = (LinkedTreeMap) media;

                // Only the entry under key "21" is read, and its file_name becomes the image URL.
                // Otherwise venueImageUrl stays null.
                if (imageMap.get("21") != null) {
                    LinkedTreeMap imageEntry = (LinkedTreeMap) imageMap.get("21");

                    this.venueImageUrl = (String) imageEntry.get("file_name");
                }
            }
        }

    }

    public String getCity() {
        return city;
    }

    public String getState(){
        return this.state;
    }

    public String getVenueImageUrl(){
        return this.venueImageUrl;
    }

    public String getTimezoneName(){
        return this.timezoneName;
    }

    /**
     * City and state are each appended only when non-empty. Title "Hall", city "Springfield" and
     * state "IL" give "Hall, Springfield, IL", and an empty city gives "Hall, IL". A null or empty
     * title ignores city and state and returns the localised resource string, which needs the
     * Settings context.
     */
    public String getVenueTitle(){
        String title = this.getTitle();
        if (title != null && title.length() > 0)
        {
            String city = this.getCity();

            if (city != null && city.length() > 0){
                title = String.format("%s, %s", title, city);
            }

            String state = this.getState();

            if (state != null && state.length() > 0)
            {
                title = String.format("%s, %s", title, state);
            }
        }
        else
        {
            title = Settings.getInstance().getContext().getResources().getString(R.string.title_venue_tbd);
        }

        return title;
    }


    @Override
    public ContentValues toContentValues() {

        ContentValues contentValues = new ContentValues();

        contentValues.put("venue_id", this.venueId);
        contentValues.put("title", this.title);
        contentValues.put("address", this.address);
        contentValues.put("city", this.city);
        contentValues.put("country", this.country);
        contentValues.put("latitude", this.latitude);
        contentValues.put("longitude", this.longitude);
        contentValues.put("state", this.state);
        contentValues.put("timezone_name", this.timezoneName);
        contentValues.put("venue_image_url", this.venueImageUrl);
        contentValues.put("postalcode", this.postalCode);

        return contentValues;
    }


}
