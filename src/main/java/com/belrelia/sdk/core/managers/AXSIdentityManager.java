/*
 * Talks to the identity endpoints of the user API through HttpRequest, which adds the bearer
 * token. Each method sends a GET (initialize) or a POST with a JSON body, and forward passes the
 * parsed answer to the caller. Calls tied to the device name it through DeviceManager. The
 * singleton holds no state of its own.
 */
package com.belrelia.sdk.core.managers;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.models.Identity;
import com.belrelia.sdk.core.models.Location;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The AXS identity of the signed-in user on the identity service: linked accounts, push token and
 * location, each sent with the user's token.
 */
public class AXSIdentityManager implements IdentityManager {

    private static AXSIdentityManager instance;

    public static AXSIdentityManager getInstance() {
        if (instance == null) {
            instance = new AXSIdentityManager();
        }
        return instance;
    }

    @Override
    public void initialize(Callback callback) {
        // Object.class lets Gson give back whatever shape the answer has: maps, lists, numbers or
        // strings.
        new HttpRequest("identity", new HashMap<String, Object>(), Object.class, forward(callback)).performGetRequest();
    }

    @Override
    public void registerForPushNotifications(String deviceToken, Callback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceToken", deviceToken);
        // DeviceManager hands out one cached device, so every call names the same device.
        body.put("device", DeviceManager.getInstance().getCurrentDevice());
        new HttpRequest("identity/devices", null, Object.class, forward(callback)).performPostRequest(body);
    }

    @Override
    public void updateLocationForIdentity(Location newLocation, Callback onCompleteCallback) {
        Map<String, Object> body = new HashMap<>();
        body.put("location", newLocation);
        new HttpRequest("identity/location", null, Object.class, forward(onCompleteCallback)).performPostRequest(body);
    }

    @Override
    public void updateIdentity(Identity data, Callback onCompleteCallback) {
        Map<String, Object> body = new HashMap<>();
        body.put("identity", data);
        new HttpRequest("identity", null, Object.class, forward(onCompleteCallback)).performPostRequest(body);
    }

    @Override
    public void linkExternalIdentity(Map<String, String> data) {
        // No callback is taken, so forward(null) drops both outcomes.
        new HttpRequest("identity/external", null, Object.class, forward(null)).performPostRequest(data);
    }

    /** Links the AXS user id to this device's identity. */
    @Override
    public void linkIdentity(int provider, Callback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("userId", provider);
        body.put("device", DeviceManager.getInstance().getCurrentDevice());
        new HttpRequest("identity/link", null, Object.class, forward(callback)).performPostRequest(body);
    }

    /**
     * Adapts the HTTP callback to the SDK's Callback, on the main thread where HttpClient calls
     * it. A null callback turns both outcomes into no-ops.
     */
    private static HttpClientCallback forward(final Callback callback) {
        return new HttpClientCallback() {
            @Override
            public void onSuccess(Object object) {
                if (callback != null) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public void onFailure(NetworkException exception) {
                // The NetworkException keeps its HTTP status for callers that cast it back.
                if (callback != null) {
                    callback.onFailure(exception);
                }
            }
        };
    }
}
