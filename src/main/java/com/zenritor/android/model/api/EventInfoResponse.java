/*
 * Plain holder for one event's API result: its event and game IDs, the user's product usage and
 * the product eligibility groups. The values are set through the constructor or the setters, and
 * toString joins them all into one readable line.
 */
package com.zenritor.android.model.api;

public class EventInfoResponse {

    /**
     * These fields are package-private, so classes in this package can read and set them directly
     * as well as through the accessors.
     */
    String eventId;
    String gameId;
    UserInfoResponse userInfoResponse;
    ProductInfosResponse productInfosResponse;

    public EventInfoResponse() {}

    public EventInfoResponse( String eventId, String gameId, UserInfoResponse userInfoResponse, ProductInfosResponse productInfosResponse ) {
        this.eventId = eventId;
        this.gameId = gameId;
        this.userInfoResponse = userInfoResponse;
        this.productInfosResponse = productInfosResponse;
    }

    public String getEventId() {
        return eventId;
    }

    public String getGameId() {
        return gameId;
    }

    public UserInfoResponse getUserInfoResponse() {
        return userInfoResponse;
    }

    public ProductInfosResponse getProductInfosResponse() {
        return productInfosResponse;
    }

    public void setEventId( String eventId ) {
        this.eventId = eventId;
    }

    public void setGameId( String gameId ) {
        this.gameId = gameId;
    }

    public void setUserInfoResponse( UserInfoResponse userInfoResponse ) {
        this.userInfoResponse = userInfoResponse;
    }

    public void setProductInfosResponse( ProductInfosResponse productInfosResponse ) {
        this.productInfosResponse = productInfosResponse;
    }

    @Override
    public String toString() {
        // A null field prints as "null", and the nested objects print through their own toString.
        return "Event ID: " + eventId + " Game ID: " + gameId + " User Info: " + userInfoResponse
            + " Product Infos: " + productInfosResponse;
    }

}
