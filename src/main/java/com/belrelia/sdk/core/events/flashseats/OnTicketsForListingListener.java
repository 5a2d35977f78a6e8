/*
 * Callback for tickets eligible for listing: success gives a single OfferList, and failure gives a
 * BaseResonseModel.
 */
package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.OfferList;

/**
 * Callback for tickets information for listing
 */
public interface OnTicketsForListingListener {
    void onTicketsForListingReceived(OfferList offerlist);
    void onTicketsForListingFailure(BaseResonseModel response);
}
