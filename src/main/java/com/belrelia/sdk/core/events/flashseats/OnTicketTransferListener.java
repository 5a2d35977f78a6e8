/*
 * Ticket transfer callback with an empty success signal and an exception on failure.
 */
package com.belrelia.sdk.core.events.flashseats;

public interface OnTicketTransferListener {
    void onTransferComplete();
    void onTransferFailed(Exception exception);
}
