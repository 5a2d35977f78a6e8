/*
 * Callback pair for buying an offer, where both the success and failure paths carry a
 * BaseResonseModel.
 */
package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;

/**
 * Callback for buy offer
 */
public interface OnBuyOfferListener {
    void onBuyOfferSuccess(BaseResonseModel response);
    void onBuyOfferFailed(BaseResonseModel response);
}
