/*
 * Ticket states, each mapped to a fixed integer code from Unknown 0 to Forwarded 4 and read via
 * getVal.
 */
package com.belrelia.sdk.core.enums.flashseats;

public enum TicketState {

    Unknown(0),
    Available(1),
    Listed(2),
    Received(3),
    Forwarded(4);

    private int val;

    private TicketState(int val) {

        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
