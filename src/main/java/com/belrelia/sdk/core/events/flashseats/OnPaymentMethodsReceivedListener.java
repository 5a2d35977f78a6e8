/*
 * Payment method callback: success delivers a list of PaymentSettlementMethod entries, while
 * failure receives the BaseResonseModel instead of a list.
 */
package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.PaymentSettlementMethod;

import java.util.List;

public interface OnPaymentMethodsReceivedListener {
    void onPaymentMethodsReceivedSucess(List<PaymentSettlementMethod> paymentSettlementMethods);
    void onPaymentMethodsReceivedFailure(BaseResonseModel response);
}
