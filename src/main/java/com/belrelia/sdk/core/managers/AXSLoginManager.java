/*
 * Handles sign-out, which clears local state, and the forgotten-password call. That call posts
 * JSON to the host for TargetAPITypeIdentity and reads the answer as a ForgotPasswordResponse
 * before telling the listener. No state is kept between calls.
 */
package com.belrelia.sdk.core.managers;

import android.webkit.CookieManager;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.events.axsid.OnPasswordResetListener;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpClientFactory;
import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.core.models.axsid.ForgotPasswordResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The AXS account: signing out, and the reset of a forgotten password.
 */
public class AXSLoginManager {

    private static AXSLoginManager instance;

    public static AXSLoginManager getInstance() {
        if (instance == null) {
            instance = new AXSLoginManager();
        }
        return instance;
    }

    /** Drops the token, the preferences and the sign-in cookie. */
    public void logout() {
        AccessToken.clearTokenAndLogout();
        // Passing null as the callback drops the result of the asynchronous removal, so cookies
        // may still be present just after logout returns.
        CookieManager.getInstance().removeAllCookies(null);
    }

    /** Asks the identity service to mail a reset link to the address. */
    public void resetPassword(String email, final OnPasswordResetListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("email", email);
            // The body names the short client id, while the query names the full one.
            body.put("clientId", Settings.getInstance().getShortClientId());
        } catch (JSONException e) {
            // On a JSON error the listener is told at once and no call is sent.
            listener.onFailure(e);
            return;
        }
        Map<String, Object> query = new HashMap<>();
        query.put("client_id", Settings.getInstance().getClientId());
        HttpClientFactory.create(HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeIdentity))
                .post("users/forgot_password", query, null, body.toString(), true, ForgotPasswordResponse.class, new HttpClientCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        ForgotPasswordResponse response = (ForgotPasswordResponse) object;
                        // A 2xx answer can still carry an error or an invalid-email flag, which
                        // becomes a failure with the service's description. A null answer, as Gson
                        // gives for an empty body, counts as success.
                        if (response != null && (response.hasError() || response.isEmailInvalid())) {
                            listener.onFailure(new Exception(response.getErrorDescription()));
                        } else {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(NetworkException exception) {
                        listener.onFailure(exception);
                    }
                });
    }
}
