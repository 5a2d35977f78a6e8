/*
 * Seller fee callback where both the received and failed paths get a SellerFeesResponse.
 */
package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.SellerFeesResponse;

/**
 * Callback for ticket seller fees
 */
public interface OnTicketSellerFeesListener {
    void onTicketSellerFeesDetailsReceived(SellerFeesResponse response);
    void onTicketSellerFeesDetailsFailed(SellerFeesResponse response);
}
