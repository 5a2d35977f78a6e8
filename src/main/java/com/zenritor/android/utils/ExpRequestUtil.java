/*
 * Assembles what the web views load: URLs built from the SDK's configured base URL and a request's
 * path, fragment and query parameters, and the X-EXP-* headers derived from a UserInfo. getUrl
 * merges default tracking parameters with the request's own. buildHeaders signs the headers
 * through ExpSecurityUtils when enough single sign-on data is present. Both read the shared
 * ExperienceSDK instance, and URL building falls back to the input or base URL when it fails.
 */
package com.zenritor.android.utils;

import android.net.Uri;
import android.util.Log;

import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.model.ExpappConfig;
import com.zenritor.android.model.TicketSystem;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.requests.WebViewRequest;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ExpRequestUtil {

    /**
     * Keeps the caller's URL and only adds hideAccountEditing=true when an SDK exists and its
     * config disallows account editing; any error returns the input unchanged.
     */
    public static String getUrl(String url) {
        try {
            Uri.Builder uri = Uri.parse(url).buildUpon();
            ExperienceSDK sdk = ExperienceSDK.sharedExperienceSDK();
            if (sdk != null && !sdk.getExpappConfig().getCanEditAccount()) {
                uri.appendQueryParameter("hideAccountEditing", "true");
            }

            return uri.build().toString();
        } catch (Exception e) {
            // Log error, continue below
            Log.e("ExpappSDK", "Could not build URL using one passed in");
        }
        return url;
    }

    public static String getUrl(WebViewRequest request) {
        // Read outside the try, so an exception here reaches the caller instead of the base-URL
        // fallback.
        String baseUrl = ExperienceSDK.sharedExperienceSDK().getExpappConfig().getBaseUrl();

        try {
            Uri.Builder uri = Uri.parse(baseUrl).buildUpon();

            uri.encodedPath(request.getPath());
            uri.encodedFragment(request.getFragment());

            Map<String, String> allParams = new HashMap<>();
            // Defaults go in first so a request parameter with the same key overrides them;
            // HashMap gives no fixed parameter order.
            allParams.putAll(getDefaultQueryParams());
            allParams.putAll(request.getQueryParams());
            for (Map.Entry<String, String> param : allParams.entrySet()) {
                uri.appendQueryParameter(param.getKey(), param.getValue());
            }

            return uri.build().toString();
        } catch (Exception e) {
            // Log error, continue below
            Log.e("ExpappSDK", "Could not build URL using one passed in");
        }
        return baseUrl;
    }

    private static Map<String, String> getDefaultQueryParams() {
        Map<String, String> defaultQueryParams = new HashMap<>();

        defaultQueryParams.put("app", "true");
        defaultQueryParams.put("utm_medium", "app");

        // app and utm_medium are always sent; the rest need both the SDK and its config.
        if (ExperienceSDK.sharedExperienceSDK() != null && ExperienceSDK.sharedExperienceSDK().getExpappConfig() != null) {
            ExpappConfig expappConfig = ExperienceSDK.sharedExperienceSDK().getExpappConfig();
            defaultQueryParams.put("appId", expappConfig.getAppId());
            defaultQueryParams.put("utm_source", expappConfig.getAppSource());
            if (!expappConfig.getCanEditAccount()) {
                defaultQueryParams.put("hideAccountEditing", "true");
            }
        }

        return defaultQueryParams;
    }


    public static HashMap<String, String> buildHeaders(UserInfo userInfo) {
        HashMap<String, String> additionalHeaders = new HashMap<String, String>();
        if(userInfo != null) {
            setHeader(additionalHeaders, "X-EXP-NAME", userInfo.getName());
            setHeader(additionalHeaders, "X-EXP-EMAIL", userInfo.getEmail());
            setHeader(additionalHeaders, "X-EXP-PHONENUM", userInfo.getPhone());
            setHeader(additionalHeaders, "X-EXP-EXTERNAL-ORDER-ID", userInfo.getOrderId());
            setHeader(additionalHeaders, "X-EXP-EXTERNAL-EVENT-ID", userInfo.getEventId());
            setHeader(additionalHeaders, "X-EXP-EXTERNAL-FAN-ID", userInfo.getUserAccountId());
            // TicketSystem.EMPTY counts as no ticket system, so no header is sent for it.
            if (userInfo.getTicketSystem() != null && userInfo.getTicketSystem() != TicketSystem.EMPTY) {
                setHeader(additionalHeaders, "X-EXP-EXTERNAL-TICKET-SYSTEM", userInfo.getTicketSystem().name());
            }

            if (userInfo.getPaymentProcessor() != null) {
                setHeader(additionalHeaders, "X-EXP-PAYMENT-PROCESSOR-ID", userInfo.getPaymentProcessor().getValue());
            }

            setHeader(additionalHeaders, "X-EXP-PAYMENT-PROCESSOR-USER-ID", userInfo.getPaymentProcessorUserId());

            // The same client nonce is sent as a header and mixed into the token. Both are skipped
            // unless email, account id, signing key and server nonce are all non-empty.
            if (areSsoFieldsValid(userInfo)) {
                String cnonce = ExpSecurityUtils.generateClientNonce();
                setHeader(additionalHeaders, "X-EXP-CNONCE", cnonce);

                String ssoToken = ExpSecurityUtils.generateSsoToken(userInfo, cnonce);
                setHeader(additionalHeaders, "X-EXP-SSO-TOKEN", ssoToken);
            }
        }

        // Added even when userInfo is null.
        setHeader(additionalHeaders, "expSdkVersion", ExperienceSDK.getSdkVersion());
        setHeader(additionalHeaders, "osType", "Android");

        return additionalHeaders;
    }

    private static boolean areSsoFieldsValid(UserInfo userInfo) {
        return ExpUtils.hasValue(userInfo.getEmail())
                && ExpUtils.hasValue(userInfo.getUserAccountId())
                && ExpUtils.hasValue(ExperienceSDK.getSsoSigningKey())
                && ExpUtils.hasValue(userInfo.getNonce());
    }

    private static void setHeader(Map<String, String> headers, String key, String value) {
        // Only null is skipped; an empty string is still stored.
        if (value != null) {
            headers.put(key, value);
        }
    }

    public static String getAppUrl(String url) {
        try {
            URL baseUrl = new URL(url);
            String appUrl = baseUrl.getProtocol() + "://" + baseUrl.getHost();
            if (baseUrl.getPort() > 0) {
                appUrl = appUrl + ":" + baseUrl.getPort();
            }
            return appUrl;
        } catch (Exception e) {
            Log.e("ExpappSDK", "Malformed URL " + url);
        }
        return "https://m.fanportal.example";
    }
}
