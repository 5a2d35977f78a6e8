/*
 * Holds one order: an event, a member id, the order's tickets, and helpers that filter those
 * tickets by TicketState. It converts to ContentValues for storage, with the ticket ids packed as
 * a JSON array. The Cursor constructor restores only the order and member ids and leaves event and
 * tickets null until they are set.
 */
package com.belrelia.sdk.core.models.flashseats;

import android.content.ContentValues;
import android.database.Cursor;

import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.models.BaseModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Order extends BaseModel {

    private long orderId;

    /**
     * Boxed, so it stays null until it is set.
     */
    private Long memberId;

    private Event event;

    private List<Ticket> tickets;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    /**
     * Matches on the identity of the enum constant, so a ticket whose state is null matches only
     * when withState is null. This method returns a list, while the helpers below return sets.
     */
    public List<Ticket> getTickets(TicketState withState) {
        List<Ticket> retTickets = new ArrayList<>();
        for (Ticket ticket : tickets) {
            if (ticket.getState() == withState) {
                retTickets.add(ticket);
            }
        }
        return retTickets;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public Order() {
        super();
    }

    /**
     * Reads only the order_id and member_id columns, so event and tickets must be set before
     * toContentValues or the state filters are called.
     */
    public Order(Cursor cursor) {
        super();

        orderId =  cursor.getLong(cursor.getColumnIndex("order_id"));
        memberId = cursor.getLong(cursor.getColumnIndex("member_id"));
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        values.put("order_id", orderId);
        values.put("member_id", memberId);

        // Stores ids only, so tickets 5 and 9 become the JSON text [5,9]; the tickets' other
        // fields are not part of these values.
        List<Long> ticketIds = new ArrayList<>();
        for(Ticket ticket: tickets) {
            ticketIds.add(ticket.getTicketId());
        }
        values.put("ticket_ids", ResourceManager.getInstance().getGsonInstance().toJson(ticketIds));
        values.put("event_id", event.getEventId());

        return values;
    }

    public Set<Ticket> availableTickets() {

        Set<Ticket> available = new HashSet<>();
        for (Ticket ticket: this.getTickets()) {
            if (ticket.getState()==TicketState.Available) {
                available.add(ticket);
            }
        }
        return available;
    }

    public Set<Ticket> listedTickets() {

        Set<Ticket> listed = new HashSet<>();
        for (Ticket ticket: this.getTickets()) {
            if (ticket.getState()==TicketState.Listed) {
                listed.add(ticket);
            }
        }
        return listed;
    }

    /**
     * Narrows the listed tickets to one listing, using the listing id that
     * OfferList.getTicketModels sets on Listed tickets.
     */
    public Set<Ticket> listedTickets(long listingId) {

        Set<Ticket> listed = new HashSet<>();
        for (Ticket ticket: this.getTickets()) {
            if (ticket.getState()==TicketState.Listed && ticket.getListingId() == listingId) {
                listed.add(ticket);
            }
        }
        return listed;
    }

    public Set<Ticket> availableAndListedTickets() {

        Set<Ticket> availableAndListed = new HashSet<>();
        for (Ticket ticket: this.getTickets()) {
            if (ticket.getState()==TicketState.Available || ticket.getState()==TicketState.Listed) {
                availableAndListed.add(ticket);
            }
        }
        return availableAndListed;
    }

    /**
     * Counts both Forwarded and Received tickets as transferred; Order2 filters this set further
     * by email.
     */
    public Set<Ticket> transferredTickets() {

        Set<Ticket> transferred = new HashSet<>();
        for (Ticket ticket: this.getTickets()) {
            if (ticket.getState()==TicketState.Forwarded || ticket.getState()==TicketState.Received) {
                transferred.add(ticket);
            }
        }
        return transferred;
    }
}
