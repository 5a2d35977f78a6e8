/*
 * Holds one ticket state with a list of tickets. getTicketList returns the list typed as Object,
 * so a caller must cast it back to a List of Ticket before using it.
 */
package com.belrelia.sdk.ui.adapters;

import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.models.flashseats.Ticket;

import java.util.List;

public class EventTicketsAdapterItem {

    private TicketState state;
    private List<Ticket> ticketlist;

    public TicketState getState() {

        return state;
    }

    public Object getTicketList() {

        return ticketlist;
    }

    public EventTicketsAdapterItem(TicketState state, List<Ticket> values)  {

        this.ticketlist = values;
        this.state = state;
    }
}
