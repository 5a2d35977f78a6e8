/*
 * Fee breakdown for a purchase: price, tax on fee, admission tax, total and whether the fee was
 * waived. ConnectionFee arrives as a string, unlike the numeric amounts.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

public class BuyerFeeResponse extends BaseResonseModel {

    @SerializedName("PurchasePrice") public double purchasePrice;
    @SerializedName("SalesTaxOnFee") public double salesTaxOnFee;
    @SerializedName("ConnectionFee") public String connectionFee;
    @SerializedName("AdmissionTax") public double admissionTax;
    @SerializedName("TotalPrice") public double totalPrice;
    @SerializedName("FeeWaived") public boolean feeWaived;
}
