/*
 * Event data as the Flash Seats service sends it, with Gson-mapped fields. buildEventModel
 * converts it into the Event model that is stored locally. It parses the local start time and
 * joins the category ids into a comma-separated string.
 */
package com.belrelia.sdk.core.models.flashseats;

import android.text.TextUtils;

import com.belrelia.sdk.core.utils.ArrayUtils;
import com.belrelia.sdk.core.utils.DateUtils;
import com.google.gson.annotations.SerializedName;

public class FlashSeatsEvent {

    @SerializedName("EventConfigId") public long eventConfigId;
    @SerializedName("EventOwnerId") public int eventOwnerId;
    @SerializedName("EventDate") public String eventDate;
    @SerializedName("EventLocalStartDateTime") public String eventLocalStartDateTime;
    @SerializedName("VenueName") public String venueName;
    @SerializedName("TimeZoneDisplay") public String timeZoneDisplay;
    @SerializedName("City") public String city;
    @SerializedName("State") public String state;
    @SerializedName("Name") public String name;
    @SerializedName("EventDescription") public String eventDescription;
    @SerializedName("StartDateTime") public String startDateTime;
    @SerializedName("EndDateTime") public String endDateTime;
    @SerializedName("EventType") public int eventType;
    @SerializedName("AvailableTickets") public int availableTickets;
    @SerializedName("StartTime") public String startTime;
    @SerializedName("AvailableListings") public int availableListings;
    @SerializedName("MaximumAskPrice") public float maximumAskPrice;
    @SerializedName("MinimumAskPrice") public float minimumAskPrice;
    @SerializedName("BrandImageSmall") public String brandImageSmall;
    @SerializedName("OfferFloor") public int offerFloor;
    @SerializedName("OfferCeiling") public int offerCeiling;
    @SerializedName("Categories") public int[] categories;
    @SerializedName("OfferCutoffDateUTC") public String offerCutoffDateUTC;
    @SerializedName("IsMobileIdentificationEntryEnabled") public boolean isMobileIdentificationEntryEnabled;

    /**
     * The double-brace form creates an anonymous Event subclass and runs its setters in an
     * instance initializer. The bare field names there refer to this FlashSeatsEvent's fields,
     * because Event's fields are private and not inherited. Adding a same-named non-private field
     * to Event would change which value gets copied, with no error. The returned object also holds
     * a reference to this one.
     */
    public Event buildEventModel() {
        return new Event() {{
            setVenueName(venueName);
            setTimeZoneAbbr(timeZoneDisplay);
            setState(state);
            setLocalStartDateTime(DateUtils.parseFlashSeatsDate(eventLocalStartDateTime));
            setCity(city);
            setName(name);
            setEventId(eventConfigId);
            setEventOwnerId(eventOwnerId);
            setEventCategories(prepareEventCategories());
        }};
    }

    /**
     * For categories {3, 7} this returns "3,7"; a null or empty array gives an empty string.
     */
    private String prepareEventCategories () {
        return categories != null ? TextUtils.join(",", ArrayUtils.asList(categories)) : "";
    }
}
