/*
 * Sends ticket status changes for one seat of one order to the server through HttpRequest, and
 * passes each outcome back to the caller's Callback. The constructor fixes the event, item, seat,
 * fulfillment, order and system values, and every call also reads the current user id from
 * UserPreference. All three actions target the same users/{userId}/barcodes/{order}/status path.
 * They differ in the status sent, the fields included and the HTTP verb: sharing and revoking POST
 * a body, while accepting sends a GET with everything in its params map.
 */
package com.belrelia.sdk.core.ticket_api;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpRequest;
import com.belrelia.sdk.core.models.TicketShareResponse;
import com.belrelia.sdk.core.models.UserPreference;

import java.util.ArrayList;
import java.util.HashMap;

public class TicketAPI {

    /**
     * Set only by the constructor in this class, so every request built by one instance describes
     * the same ticket.
     */
    private String eventCode;
    private int itemNumber;
    private String seat;
    private String fulfillmentId;
    private String orderNumber;
    private String ticketingSystem;

    public TicketAPI(String eventCode, int itemNumber, String seat, String fulfillmentId, String orderNumber, String ticketingSystem) {
        this.eventCode = eventCode;
        this.itemNumber = itemNumber;
        this.seat = seat;
        this.fulfillmentId = fulfillmentId;
        this.orderNumber = orderNumber;
        this.ticketingSystem = ticketingSystem;
    }

    // share ticket
    public void shareTicket(String email, String firstName, String lastName, final Callback callback) {

        // The params map carries only the short client id here; the recipient and ticket details
        // go in the POST body built below.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("clientId", Settings.getInstance().getShortClientId());

        HashMap<String, Object> postData = new HashMap<String, Object>();
        // The status is sent as the enum's toString text, and the recipient's names and email are
        // nested as their own map under receivingCustomer.
        postData.put("status", BarcodeStatus.Forwarded.toString());
        postData.put("itemNumber", this.itemNumber);
        // The single seat is wrapped in a list because the body field holds a collection of seats,
        // even though an instance only ever holds one seat.
        ArrayList<String> seats = new ArrayList<>();
        seats.add(this.seat);
        postData.put("seats", seats);
        postData.put("eventCode", this.eventCode);
        postData.put("fulfillmentId", this.fulfillmentId);

        HashMap<String, Object> receivingCustomer = new HashMap<String, Object>();
        receivingCustomer.put("firstName", firstName);
        receivingCustomer.put("lastName", lastName);
        receivingCustomer.put("email", email);
        postData.put("receivingCustomer", receivingCustomer);

        // The sending user's id is read at call time, so a user change between construction and
        // this call shows up here and in the path below.
        postData.put("forwardUserId", UserPreference.getInstance().getUserId());
        postData.put("system", this.ticketingSystem);

        // Spaces in the order number become '+' before it is joined into the path, so "AB 12"
        // becomes "AB+12". A null order number throws a NullPointerException here, before any
        // request is made.
        String orderNumber= this.orderNumber.replace(" ", "+");
        String resourcePath = "users/" + UserPreference.getInstance().getUserId() + "/barcodes/" + orderNumber + "/status";

        // TicketShareResponse.class is given as the expected response type, and the callback
        // forwards the success data or the NetworkException to the caller unchanged.
        HttpRequest request = new HttpRequest(resourcePath, params, TicketShareResponse.class, new HttpClientCallback() {
            @Override
            public void onSuccess(Object data)
            {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(NetworkException exception)
            {
                callback.onFailure(exception);
            }
        });

        request.performPostRequest(postData);

    }

    // revoke ticket
    public void revokeTicket(final Callback callback) {

        // Revoking sends an empty params map, and its body has only status, item, seat, event and
        // system: no fulfillment id, recipient, forwarding user or client id.
        HashMap<String, Object> params = new HashMap<String, Object>();
        HashMap<String, Object> postData = new HashMap<String, Object>();
        postData.put("status", BarcodeStatus.Revoked.toString());
        postData.put("itemNumber", this.itemNumber);
        // Here the seat list is a plain String array rather than the ArrayList used by the other
        // two methods.
        String [] seats = {this.seat};
        postData.put("seats", seats);
        postData.put("eventCode", this.eventCode);
        postData.put("system", this.ticketingSystem);

        // The path is derived the same way as in shareTicket, so all three actions hit one status
        // resource per order.
        String orderNumber= this.orderNumber.replace(" ", "+");
        String resourcePath = "users/" + UserPreference.getInstance().getUserId() + "/barcodes/" + orderNumber + "/status";

        HttpRequest request = new HttpRequest(resourcePath, params, TicketShareResponse.class, new HttpClientCallback() {
            @Override
            public void onSuccess(Object data)
            {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(NetworkException exception)
            {
                callback.onFailure(exception);
            }
        });

        request.performPostRequest(postData);

    }

    // accept ticket
    public void acceptTicket(final Callback callback) {

        // Accepting puts every field, including the Received status and the client id, in the
        // params map because the request below is a GET with no body; no eventCode is sent.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("status", BarcodeStatus.Received.toString());
        params.put("itemNumber", this.itemNumber);
        ArrayList<String> seats = new ArrayList<>();
        seats.add(this.seat);
        params.put("seats", seats);
        params.put("fulfillmentId", this.fulfillmentId);
        params.put("forwardUserId", UserPreference.getInstance().getUserId());
        params.put("system", this.ticketingSystem);
        params.put("clientId", Settings.getInstance().getShortClientId());

        String orderNumber= this.orderNumber.replace(" ", "+");
        String resourcePath = "users/" + UserPreference.getInstance().getUserId() + "/barcodes/" + orderNumber + "/status";

        // Object.class is passed as the response type, so success data comes back without the
        // TicketShareResponse type used by the other two actions.
        HttpRequest request = new HttpRequest(resourcePath, params, Object.class, new HttpClientCallback() {
            @Override
            public void onSuccess(Object data)
            {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(NetworkException exception)
            {
                callback.onFailure(exception);
            }
        });

        request.performGetRequest();

    }

}
