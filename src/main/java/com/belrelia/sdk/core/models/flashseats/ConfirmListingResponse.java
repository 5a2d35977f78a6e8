package com.belrelia.sdk.core.models.flashseats;

public class ConfirmListingResponse extends BaseResonseModel {
    //no added fields, just using from parents
}
