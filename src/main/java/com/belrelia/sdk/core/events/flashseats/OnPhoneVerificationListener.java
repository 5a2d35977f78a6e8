/*
 * Phone verification callback where success carries no data and failure carries a
 * BaseResonseModel.
 */
package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;

/**
 * Callback for phone verification
 */
public interface OnPhoneVerificationListener {
    void onPhoneVerificationSucess();
    void onPhoneVerificationFailure(BaseResonseModel response);
}
