/*
 * Builds the key-value maps that go with tracked pages, events and products. Each call returns a
 * new mutable HashMap, so a caller such as trackAction may add keys to it.
 */
package com.belrelia.sdk.core.analytics;

import com.belrelia.sdk.core.models.flashseats.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * The context data that goes with a tracked page or action.
 */
public class AnalyticsUtils {

    public static Map<String, String> contextDataForPageLoad(String pageName, String pageType) {
        Map<String, String> data = new HashMap<>();
        data.put("pageName", pageName);
        // pageType is optional: a null leaves the key out instead of storing it.
        if (pageType != null) {
            data.put("pageType", pageType);
        }
        return data;
    }

    public static Map<String, String> contextDataForEvent(Event event) {
        Map<String, String> data = new HashMap<>();
        // A null event gives an empty map.
        if (event != null) {
            data.put("eventId", String.valueOf(event.getEventId()));
            data.put("eventName", event.getName());
            data.put("venueName", event.getVenueName());
        }
        return data;
    }

    public static Map<String, String> contextDataProducts(String productName) {
        Map<String, String> data = new HashMap<>();
        // With only a name, the products entry is ";name"; for example, "Tickets" gives
        // ";Tickets".
        data.put("&&products", ";" + productName);
        return data;
    }

    /** Products in the form ";name;quantity;price". */
    public static Map<String, String> contextDataProducts(String productName, String quantity, String price) {
        Map<String, String> data = new HashMap<>();
        // For example, ("Seat", "2", "40.00") gives ";Seat;2;40.00", and a null part shows as the
        // text "null".
        data.put("&&products", ";" + productName + ";" + quantity + ";" + price);
        return data;
    }
}
