/*
 * Map URL callback where success passes the URL and failure passes nothing.
 */
package com.belrelia.sdk.core.events.flashseats;

public interface OnEventMapURLReceivedListener {
    void onEventMapURLReceived(String mapURL);
    void onEventMapURLReceivedFailure();
}
