/*
 * Listing retraction callback whose success and failure payloads are both untyped Objects.
 */
package com.belrelia.sdk.core.events.flashseats;

public interface OnListingRetractListener {
    void onListingRetractSuccess(Object response);
    void onListingRetractFailed(Object response);
}
