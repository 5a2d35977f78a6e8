/*
 * Gson-mapped response listing ticket transfers, which getOrders turns into Order models. Each
 * transfer yields one Order, built from its event, the current user's member id and the transfer's
 * tickets. The orders are then sorted by event start time.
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

public class TransfersResponse  {

    @SerializedName("ErrorCode")
    public int errorCode;

    @SerializedName("ErrorMessages")
    public String[] errorMessages;

    @SerializedName("StatusCode")
    public int statusCode;

    @SerializedName("StatusDescription")
    public String statusDescription;

    @SerializedName("Transfers")
    public List<FlashSeatsTransfer> transfers;


    /**
     * Uses the event id as the order id. Orders go through a HashSet, so orders that Order's
     * equals and hashCode treat as equal are kept once. The set has no order of its own, and the
     * final sort decides the result. A null transfers list throws NullPointerException in the
     * loop.
     */
    public List<Order> getOrders () {

        Set<Order> ordersSet = new HashSet<>();
        
        Map<String, Event> eventsMap = new HashMap<>();

        for (FlashSeatsTransfer flashSeatsTransfer : transfers) {
            Event event = flashSeatsTransfer.event.buildEventModel();

            Order order = new Order ();
            order.setEvent(event);
            order.setOrderId(event.getEventId());

            // The current user is read on each pass. When there is no user or no member id, the
            // order's member id is simply not set.
            User user = UserManager.getInstance().getUser();
            if (user != null && user.getMemberId() != null) {
                order.setMemberId(user.getMemberId());
            }

            order.setTickets(flashSeatsTransfer.getTicketModels());

            ordersSet.add(order);
        }

        List<Order> ordersList = new ArrayList<Order>(ordersSet);
        // Sorted ascending, so the earliest-starting event comes first.
        Collections.sort(ordersList, new orderComparator());

        return ordersList;
    }
    
    /**
     * Compares orders by their event's local start date and time. If an order's event is null, or
     * the first event's start time is null, comparing throws NullPointerException.
     */
    public class orderComparator implements  Comparator<Order> {
        @Override
        public int compare(Order order1, Order order2) {

            Event event1 = order1.getEvent();
            Event event2 = order2.getEvent();

            return event1.getLocalStartDateTime().compareTo(event2.getLocalStartDateTime());
        }
    }
}
