/*
 * Callback pair for confirming a listing, where both outcomes deliver an OfferListings response.
 */
package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.OfferListings;

public interface OnConfirmListingListener {
    void onConfirmListingSuccess(OfferListings response);
    void onConfirmListingFailed(OfferListings response);
}
