/*
 * Error and status fields that the Flash Seats response models inherit, plus a factory for a
 * locally built fallback response.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.R;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.models.BaseModel;
import com.google.gson.annotations.SerializedName;

public class BaseResonseModel extends BaseModel {

    @SerializedName("ErrorCode") public int errorCode;
    @SerializedName("ErrorMessages") public String[] errorMessages;
    @SerializedName("StatusCode") public String statusCode;
    @SerializedName("StatusDescription") public String statusDescription;

    /**
     * Builds a response with errorCode 400 and one localized generic message, read through the
     * Settings singleton's context, which must already be set. statusCode and statusDescription
     * stay null.
     */
    public static BaseResonseModel getGenericResponse() {
        BaseResonseModel baseResonseModel = new BaseResonseModel();
        baseResonseModel.errorCode = 400;
        String errorMessage = Settings.getInstance().getContext().getResources().getString(R.string.generic_message);
        baseResonseModel.errorMessages = new String[]{errorMessage};
        return baseResonseModel;
    }
}
