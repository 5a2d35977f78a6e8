/*
 * Response carrying the settlement methods parsed by Gson.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaymentSettlementMethodsResponse extends BaseResonseModel {

    @SerializedName("SettlementMethods") public List<PaymentSettlementMethod> settlementMethods;

    /**
     * Replaces a missing list with an empty one stored in the field, so every later call returns
     * that same list.
     */
    public List<PaymentSettlementMethod> getSettlementMethods() {
        if (this.settlementMethods == null) {
            settlementMethods = new ArrayList<PaymentSettlementMethod>();
        }
        return settlementMethods;
    }
}
