/*
 * Holds the parsed list of offer listings. getOrders regroups them into one Order per event, and
 * getListings turns each one into a TicketListing. getOrders keys orders by event id, merges
 * tickets from later listings of the same event into the first order, and sorts the orders by
 * local event start.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OfferListings extends BaseResonseModel {

    @SerializedName("OfferListings") public List<OfferList> offerListings;

    /**
     * Puts orders in the order of their event's local start time, earliest first.
     */
    public class orderComparator implements Comparator<Order> {
        public int compare(Order a, Order b) {
            Event aEvent = a.getEvent();
            Event bEvent = b.getEvent();
            return aEvent.getLocalStartDateTime().compareTo(bEvent.getLocalStartDateTime());
        }
    }

    public List<Order> getOrders() {
        Set<Order> orders = new HashSet<Order>();
        Map<Long, Event> events = new HashMap<Long, Event>();
        Map<Long, Order> ordersByEvent = new HashMap<Long, Order>();
        for (OfferList offerList : offerListings) {
            Event event = offerList.event.buildEventModel();
            Order existing = ordersByEvent.get(event.getEventId());
            if (existing != null) {
                // Tickets are appended after the first listing's tickets, so each listing's block
                // is seat-sorted but the merged list as a whole is not.
                existing.getTickets().addAll(offerList.getTicketModels());
                continue;
            }
            Order order = new Order();
            order.setEvent(event);
            // The event id doubles as the order id, which holds because events are merged into a
            // single order above.
            order.setOrderId(event.getEventId());
            order.setMemberId(UserManager.getInstance().getUser().getMemberId());
            order.setTickets(offerList.getTicketModels());
            ordersByEvent.put(event.getEventId(), order);
            orders.add(order);
        }

        List<Order> list = new ArrayList<Order>(orders);
        //sort
        Collections.sort(list, new orderComparator());

        return list;
    }

    public List<TicketListing> getListings() {

        // The list copied from the HashSet comes out in no set order, and whether duplicates are
        // dropped depends on TicketListing's equality.
        Set<TicketListing> listings = new HashSet<>();
        for (OfferList offerList : offerListings) {
            listings.add(offerList.getTicketListing());
        }

        return new ArrayList<TicketListing>(listings);
    }
}
