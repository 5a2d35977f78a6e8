/*
 * Callback pair for retracting a listing, where both outcomes receive a RetractTicketListResponse.
 */
package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.RetractTicketListResponse;

public interface OnRetractListingListener {
    void onRetractListingSuccess(RetractTicketListResponse response);
    void onRetractListingFailed(RetractTicketListResponse response);
}
