/*
 * Stand-in for the ticket-presence SDK's listener of a resale listing's cancellation (see
 * ResaleEditPresenter): whether the listing was cancelled, and why not.
 */
package com.dranotix.presencesdk.resale;

public interface TmxCancelResaleListener {
    void onCancelResale(boolean cancelled, String message);
}
