/*
 * Callback for offer listings by quantity: success gives a list of OfferList, and failure gives a
 * BaseResonseModel.
 */
package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.OfferList;

import java.util.List;

public interface OnQuantityOfferListingsListener {

    void onQuantityOfferListingSuccess(List<OfferList> offerList);

    void onQuantityOfferListingFailed(BaseResonseModel response);
}
