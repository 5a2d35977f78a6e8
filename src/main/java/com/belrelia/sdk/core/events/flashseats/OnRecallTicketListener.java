/*
 * Ticket recall callback with an empty success signal and an exception on failure.
 */
package com.belrelia.sdk.core.events.flashseats;

public interface OnRecallTicketListener {
    void onRecallComplete();
    void onRecallFailed(Exception exception);
}
