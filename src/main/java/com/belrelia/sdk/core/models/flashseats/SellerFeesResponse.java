/*
 * Gson-mapped fee breakdown: taxes and the purchase and total prices as floats, a waived flag, and
 * the connection fee, which arrives as a string.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

public class SellerFeesResponse extends BaseResonseModel {

    @SerializedName("AdmissionTax") public float admissionTax;
    @SerializedName("ConnectionFee") public String connectionFee;
    @SerializedName("FeeWaived") public boolean isFeeWaived;
    @SerializedName("PurchasePrice") public float purchasePrice;
    @SerializedName("SalesTaxOnFee") public float salesTaxOnFee;
    @SerializedName("TotalPrice") public float totalPrice;


}
