/*
 * Gson-mapped settlement method: display name, account balance, card-expiry flag, and an id and a
 * type, both read as doubles.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

public class PaymentSettlementMethod {

    @SerializedName("AccountBalance") public double accountBalance;
    @SerializedName("DisplayName") public String displayName;
    @SerializedName("IsCreditCardExpired") public boolean issCreditCardExpired;
    @SerializedName("SettlementMethodId") public double settlementMethodId;
    @SerializedName("SettlementMethodType") public double settlementMethodType;
}
