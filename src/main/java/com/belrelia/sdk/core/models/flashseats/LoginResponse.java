/*
 * Login result carrying a session token, member names and ids, plus status fields declared here
 * rather than inherited, with StatusCode as an int.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("Token") public String token;
    @SerializedName("ErrorCode") public int errorCode;
    @SerializedName("ErrorMessages") public String[] errorMessages;
    @SerializedName("StatusCode") public int statusCode;
    @SerializedName("StatusDescription") public String statusDescription;
    @SerializedName("FirstName") public String firstName;
    @SerializedName("LastName") public String lastName;
    @SerializedName("MemberId") public Long memberId;
    @SerializedName("MobileIdentificationNumber") public Long mobileIdentificationNumber;


    /**
     * Copies names, ids and token into a new User. memberId and mobileIdentificationNumber are
     * boxed Longs, so null is passed on when the server omits them.
     */
    public User getModel () {
        User user = new User();
        user.setFirstName(firstName);
        user.setLastName(lastName);
        user.setMemberId(memberId);
        user.setMobileId(mobileIdentificationNumber);
        user.setToken(token);
        return user;
    }
}
