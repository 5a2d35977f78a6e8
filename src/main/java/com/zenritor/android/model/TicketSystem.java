/*
 * Enumerates ticket systems with numeric ids. EMPTY uses 1000, outside the 0 to 7 range of the
 * others.
 */
package com.zenritor.android.model;

public enum TicketSystem {
    TICKETMASTER(0),
    OUTBOX(1),
    PACIOLAN(2),
    VERITIX(3),
    TICKETS_DOTCOM(4),
    TICKETMASTER_TAP(5),
    TICKETMASTER_DC(6),
    PACIOLAN_MODERN(7),
    EMPTY(1000);

    private final int id;

    TicketSystem(int id) {
        this.id = id;
    }

    public int getValue() {
        return this.id;
    }
}
