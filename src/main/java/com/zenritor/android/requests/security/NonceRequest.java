/*
 * Describes the GET call that fetches a server nonce: a fixed route joined to the configured base
 * URL, plus a header map. The constructor seeds the JSON content type and the user's email and
 * external fan id. SecurityCallTask then reads getUrl and getHeaders to send the call.
 */
package com.zenritor.android.requests.security;

import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class NonceRequest {
    private static final String route = "login/nonce";
    private Map<String, String> headers;
    private UserInfo userInfo;

    public NonceRequest(UserInfo userInfo) {
        this.userInfo = userInfo;
        headers = new HashMap<>();
        addHeader("Content-Type", "application/json");
        addHeader("X-EXP-EMAIL", userInfo.getEmail());
        addHeader("X-EXP-EXTERNAL-FAN-ID", userInfo.getUserAccountId());
    }

    public String getRoute() {
        return route;
    }

    public String getUrl() {
        // No slash is inserted between base URL and route, so the base URL must end with one.
        return ExperienceSDK.sharedExperienceSDK().getExpappConfig().getBaseUrl() + getRoute();
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Never replaces an existing header, so the constructor's values stay unless the overwrite
     * form is called with true.
     */
    public void addHeader(String key, String value) {
        addHeader(key, value, false);
    }

    public void addHeader(String key, String value, boolean overwrite) {
        // Null or empty keys and values are dropped, so a user with no email sends no X-EXP-EMAIL
        // header.
        if (notEmpty(key) && notEmpty(value) && shouldUpdateHeader(key, overwrite)) {
            headers.put(key, value);
        }
    }

    private boolean notEmpty(String val) {
        return val != null && !val.isEmpty();
    }

    private boolean shouldUpdateHeader(String key, boolean overwrite) {
        return overwrite || !headers.containsKey(key);
    }
}
