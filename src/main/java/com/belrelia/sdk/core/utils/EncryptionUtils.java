/*
 * Builds an HTTP Basic authorization header value from a username and password.
 */
package com.belrelia.sdk.core.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class EncryptionUtils {

    public static String httpAuthHeaderValue(String username, String password) {

        String encoding = "";
        // For user "u" and password "p", the text "u:p" is Base64-encoded and prefixed with "Basic
        // ". If UTF-8 were unsupported, an empty string would be returned.
        String userPassword = username + ":" + password;

        try
        {
            byte[] data = userPassword.getBytes("UTF-8");
            String baseEncoding = Base64.encodeToString(data, Base64.NO_WRAP);
            final String AUTH_PREFIX = "Basic";
            encoding = AUTH_PREFIX + " " + baseEncoding;
        }
        catch(UnsupportedEncodingException exception) { }

        return encoding;
    }

}
