/*
 * Callback for retrieving offer listings: success delivers a list of Offer objects, while failure
 * receives the BaseResonseModel.
 */
package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.Offer;

import java.util.List;

/**
 * Callback for retrieving offer listings
 */
public interface OnRetrieveOfferListingsListener {
    void onRetrieveOfferListingSuccess(List<Offer> offers);
    void onRetrieveOfferListingFailed(BaseResonseModel response);
}
