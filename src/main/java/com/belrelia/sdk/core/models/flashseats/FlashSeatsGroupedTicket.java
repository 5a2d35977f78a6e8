/*
 * Group of tickets for one event, as the service returns it, with listing and transfer action ids.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FlashSeatsGroupedTicket {

    @SerializedName("Event") public FlashSeatsEvent event;
    @SerializedName("Tickets") public List<FlashSeatsTicket> tickets;
    @SerializedName("OfferListingId") public long offerListingId;
    @SerializedName("TransferActionId") public long transferActionId;

    /**
     * Converts each ticket in order through buildTicketModel. tickets must be non-null, and the
     * event and the ids are not copied onto the models.
     */
    public List<Ticket> getTicketModels() {
        List<Ticket> result = new ArrayList<Ticket>();
        for (FlashSeatsTicket ticket : tickets) {
            result.add(ticket.buildTicketModel());
        }
        return result;
    }
}
