/*
 * Wraps one authorised call. The constructor fixes the path, query, response class, base URL and
 * callback. Each perform method makes a fresh HttpClient, adds a bearer header from the current
 * token and sends the call as JSON.
 */
package com.belrelia.sdk.core.http;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.core.managers.ResourceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * One call of the signed-in user's REST APIs, sent with the current OAuth token. Without a base
 * URL it goes to the user API (TargetAPITypeUser).
 */
public class HttpRequest {

    private final String path;
    private final Map params;
    private final Class responseClass;
    private final String baseUrl;
    private final HttpClientCallback callback;

    public HttpRequest(String path, Map params, Class responseClass, HttpClientCallback callback) {
        this(path, params, responseClass, TargetAPIType.TargetAPITypeUser,
                HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeUser), callback);
    }

    public HttpRequest(String path, Map params, Class responseClass, TargetAPIType apiType, String baseUrl, HttpClientCallback callback) {
        this.path = path;
        this.params = params;
        this.responseClass = responseClass;
        this.baseUrl = baseUrl;
        this.callback = callback;
    }

    public void performGetRequest() {
        // For GET, params go in the query string.
        HttpClientFactory.create(baseUrl).get(path, params, headers(), true, responseClass, callback);
    }

    /**
     * For POST, params still go in the query string and the map goes in the body.
     */
    public void performPostRequest(Map body) {
        // The body map is turned into JSON with the shared Gson; a null map sends no body, and so
        // no Content-Type.
        String json = body == null ? null : ResourceManager.getInstance().getGsonInstance().toJson(body);
        HttpClientFactory.create(baseUrl).post(path, params, headers(), json, true, responseClass, callback);
    }

    /**
     * Headers are built anew for each send, so a token refreshed between calls is picked up.
     * Without a token, the call goes with no Authorization header.
     */
    private Map<String, Object> headers() {
        Map<String, Object> headers = new HashMap<>();
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null && token.getAccessToken() != null) {
            headers.put("Authorization", "Bearer " + token.getAccessToken());
        }
        return headers;
    }
}
