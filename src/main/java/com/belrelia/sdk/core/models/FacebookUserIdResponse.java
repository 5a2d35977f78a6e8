package com.belrelia.sdk.core.models;

/**
 * Bean object holding the Facebook user id response
 */
public class FacebookUserIdResponse {

    private String id;

    public String getId() {
        return id;
    }

}
