/*
 * Callback pair for adding a credit card, where both success and failure receive a
 * BaseResonseModel.
 */
package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;

/**
 * Callback for add credit card
 */
public interface OnAddCrediCardListener {
    void onAddCrediCardSuccess(BaseResonseModel response);
    void onAddCrediCardFailed(BaseResonseModel response);
}
