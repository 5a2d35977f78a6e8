/*
 * Event configurations from the server; getOffers turns each one into an Offer that wraps the
 * Event built by FlashSeatsEvent.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EventConfigs extends BaseResonseModel {

    @SerializedName("EventConfigs") public List<FlashSeatsEvent> fsEvents;

    /**
     * Returns a new list with one offer per event, in order. fsEvents must be non-null; an empty
     * list gives an empty result.
     */
    public List<Offer> getOffers () {
        List<Offer> result = new ArrayList<Offer>();
        for (FlashSeatsEvent fsEvent : fsEvents) {
            Offer offer = new Offer();
            Event event = fsEvent.buildEventModel();
            // fixed site skin id for all Flash Seats offers
            offer.setFsSiteSkinId(28L);
            offer.setEvent(event);
            // The id is a numeric sum, not a concatenation: event id 1000 gives "1028".
            offer.setOfferId(String.format("%d", event.getEventId() + offer.getFsSiteSkinId()));
            result.add(offer);
        }
        return result;
    }

}
