/*
 * Pairs an Order with the details of one forward: the recipient email, a ticket state and a date.
 * getTransferedTicketsForEmail takes the order's Forwarded or Received tickets and keeps those
 * whose forwarded email equals this recipient's.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.models.BaseModel;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Order2 extends BaseModel {

    private Order order;

    private String forwardedEmail;

    private TicketState forwardedTicketState;

    private Date forwardedDate;

    public void setOrder(Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }

    public void setForwardedEmail(String forwardedEmail) {
        this.forwardedEmail = forwardedEmail;
    }

    public String getForwardedEmail() {
        return forwardedEmail;
    }

    public void setForwardedTicketState(TicketState forwardedTicketState) {
        this.forwardedTicketState = forwardedTicketState;
    }

    public TicketState getForwardedTicketState() {
        return forwardedTicketState;
    }

    public void setForwardedDate(Date forwardedDate) {
        this.forwardedDate = forwardedDate;
    }

    public Date getForwardedDate() {
        return forwardedDate;
    }

    /**
     * The order must be set first. The comparison is exact and case-sensitive, so emails that
     * differ only in letter case do not match. Tickets with no email are skipped, and a null
     * recipient email matches nothing.
     */
    public Set<Ticket> getTransferedTicketsForEmail() {

        Set<Ticket> transferred = new HashSet<>();
        for (Ticket ticket: order.transferredTickets()) {
            if ((ticket.getForwardedEmail()!=null) && ticket.getForwardedEmail().equals(this.forwardedEmail)) {
                transferred.add(ticket);
            }
        }
        return transferred;
    }
}
