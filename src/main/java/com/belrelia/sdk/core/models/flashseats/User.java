/*
 * Holds the signed-in member's profile, session token and phone-verified flag; as a BaseModel it
 * is written to JSON through Gson and copied with a shallow clone. MobileIdManager joins memberId
 * and mobileId with a hyphen to form the gate code, so member id 12 and mobile id 34 give "12-34".
 */
package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.models.BaseModel;

/**
 * The signed-in FlashSeats member, with the token and mobile id its calls send.
 */
public class User extends BaseModel {

    private String firstName;
    private String lastName;
    private String email;
    /**
     * Boxed, so both ids are null until set rather than 0.
     */
    private Long memberId;
    private Long mobileId;
    private String token;
    /**
     * Defaults to false for a new instance.
     */
    private boolean phoneVerified;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Long getMobileId() {
        return mobileId;
    }

    public void setMobileId(Long mobileId) {
        this.mobileId = mobileId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }
}
