/*
 * Small URL helpers: appending an id segment, testing whether a host is in the app's own domain,
 * cutting a URL down to scheme and host, and percent-decoding.
 */
package com.zenritor.android.utils;

import android.net.Uri;
import android.util.Log;

import com.zenritor.android.ExperienceSDK;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

public class ExpUrlUtils {
    /**
     * Append an Id to the end of a URL, after a '/'
     * @param url The base url without trailing '/' (Ex: "https://example.com/endpoint")
     * @param identifier The Id of the object to append (Ex: "12345")
     * @return The updated url (Ex: "https://example.com/endpoint/12345")
     */
    public static String addIdentifier(String url, String identifier) {
        if (identifier != null && !identifier.isEmpty()) {
            url = url + "/" + identifier;
        }
        return url;
    }

    public static boolean isExpUrl(String src) {
        return isExpUri(Uri.parse(src));
    }

    /**
     * Determines if the provided Uri points to the app's own domain
     * @param uri The uri to check
     * @return If the uri points to the app's own domain
     */
    public static boolean isExpUri(Uri uri) {
        String host = uri.getHost();
        ExperienceSDK sdk = ExperienceSDK.sharedExperienceSDK();
        // Matches by suffix, so any subdomain passes; the host of the configured base URL, where the
        // doors are, passes too. A Uri with no host, such as a relative one, returns false.
        return host != null && (host.endsWith(".fanportal.example")
                || sdk != null && host.equals(Uri.parse(sdk.getExpappConfig().getBaseUrl()).getHost()));
    }

    public static String getAppUrl(String baseUrl) {
        String appUrl = "";
        URL newURL = null;
        try {
            newURL = new URL(baseUrl);
        } catch (MalformedURLException e) {
            Log.e("ExpappSDK", "Error parsing deeplink URL: " + baseUrl);
            appUrl = "https://example.com";
        }

        if (appUrl.length() == 0) {
            appUrl = newURL.getProtocol() + "://" + newURL.getHost();
        }

        return appUrl;
    }

    public static String decodeUrl(String url) {
        try {
            // Only strings containing % are decoded, and UTF-8 decoding also turns + into a space.
            // On any error the input comes back unchanged.
            if (url.contains("%")) {
                return URLDecoder.decode(url, "UTF-8");
            }
        } catch (Exception ignored) {
        }
        return url;
    }

}
