/*
 * Callback pair for buyer fees: success delivers a typed BuyerFeeResponse, while failure gets only
 * the general BaseResonseModel.
 */
package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.BuyerFeeResponse;

/**
 * Callback for buy offer fees
 */
public interface OnBuyerFeesReceivedListener {
    void onBuyerFeesReceivedSuccess(BuyerFeeResponse response);
    void onBuyerFeesReceivedFailed(BaseResonseModel response);
}
