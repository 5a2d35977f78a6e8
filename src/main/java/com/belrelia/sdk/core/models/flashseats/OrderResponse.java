/*
 * Holds the parsed grouped tickets, which getOrders turns into Orders sorted by local event start.
 * Each group becomes its own Order, with the event id as its order id and the signed-in member's
 * id; groups are not merged by event.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderResponse {

    @SerializedName("ErrorCode") public int errorCode;
    @SerializedName("ErrorMessages") public String[] errorMessages;
    @SerializedName("GroupedTickets") public List<FlashSeatsGroupedTicket> groupedTickets;
    @SerializedName("StatusCode") public int statusCode;
    @SerializedName("StatusDescription") public String statusDescription;

    /**
     * Sorts by local start time, earliest first.
     */
    public class orderComparator implements Comparator<Order> {
        public int compare(Order a, Order b) {
            Event aEvent = a.getEvent();
            Event bEvent = b.getEvent();
            return aEvent.getLocalStartDateTime().compareTo(bEvent.getLocalStartDateTime());
        }
    }

    public List<Order> getOrders() {
        Set<Order> orders = new HashSet<>();
        int i =0;

        // Without a signed-in user no orders are built, and an empty list is returned.
        if (UserManager.getInstance().getUser()!=null) {
            Long memberId = UserManager.getInstance().getUser().getMemberId();
            for (FlashSeatsGroupedTicket ticket : groupedTickets) {
                i++;
                Event event = ticket.event.buildEventModel();
                Order order = new Order();
                order.setEvent(event);
                order.setOrderId(event.getEventId());
                order.setMemberId(memberId);
                order.setTickets(ticket.getTicketModels());
                orders.add(order);
            }
        }

        // Copying from the HashSet loses the insertion order, so the sort below sets the final
        // order.
        List<Order> list = new ArrayList<Order>(orders);
        //sort
        Collections.sort(list, new orderComparator());

        return list;
    }
}
