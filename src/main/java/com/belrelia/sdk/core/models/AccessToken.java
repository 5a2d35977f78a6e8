/*
 * Holds one OAuth token set and keeps a single shared copy of it in memory, in SharedPreferences
 * and in a WebView cookie. setCurrentAccessToken is the one entry point that writes all three, and
 * getCurrentAccessToken lazily reloads the memory copy from preferences, for example after a
 * restart. refreshCurrentAccessToken trades the refresh token for a new token over HTTP and
 * installs the result through setCurrentAccessToken. updateFromCookie goes the other way and pulls
 * a newer token pair out of the shared cookie. shouldRefresh depends on expireTimestamp, which in
 * this class only setExpiresIn computes.
 */
package com.belrelia.sdk.core.models;

import android.content.SharedPreferences;
import android.util.Base64;
import android.webkit.CookieManager;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.R;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpClientFactory;
import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.managers.AXSIdentityManager;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.util.Date;
import java.util.HashMap;

public class AccessToken extends BaseModel {
    /**
     * Process-wide cached token: null until set or lazily loaded by getCurrentAccessToken, and
     * reset to null by clearTokenAndLogout.
     */
    private static AccessToken sharedToken;
    private static final String ACCESS_TOKEN_KEY = "access_token";
    /**
     * Cookie name shared by saveTokenToCookie, updateFromCookie and the expiry cookie written on
     * logout; all three must use the same name to act on the same cookie.
     */
    private static final String COOKIE_USER_KEY = "axsid_user";

    @SerializedName(value = "access_token")
    public String accessToken;

    @SerializedName(value = "refresh_token")
    private String refreshToken;

    @SerializedName(value = "expires_in")
    private Number expiresIn;

    @SerializedName(value = "token_type")
    private String tokenType;

    @SerializedName(value = "scope")
    private String scope;

    /**
     * Absolute expiry in seconds since the epoch, derived in setExpiresIn; unlike the server
     * fields above it carries no JSON name annotation.
     */
    private Number expireTimestamp;

    private final String TAG = "AccessToken";

    /**
     * Replaces the shared token. A non-null token is also persisted as its toJson string and
     * mirrored into the cookie, while null only clears the memory copy and leaves preferences and
     * cookie untouched.
     */
    public static void setCurrentAccessToken(AccessToken currentAccessToken) throws NullPointerException {
        AccessToken.sharedToken = currentAccessToken;
        if (currentAccessToken != null) {
            final SharedPreferences.Editor editor = Settings.getInstance().getSharedPreferences().edit();
            editor.putString(ACCESS_TOKEN_KEY, AccessToken.sharedToken.toJson());
            // apply() writes asynchronously, so readers see the in-memory field set above right
            // away while the disk write completes later.
            editor.apply();

            AccessToken.sharedToken.saveTokenToCookie();
        }
    }

    public static AccessToken getCurrentAccessToken() {
        if(sharedToken==null) {
            // Nothing is in memory, so this reads the JSON saved by setCurrentAccessToken. When
            // nothing was saved the string is null, Gson's fromJson returns null, and callers get
            // null.
            final String stringifiedToken = Settings.getInstance().getSharedPreferences().getString(ACCESS_TOKEN_KEY, null);
            final Gson gson = ResourceManager.getInstance().getGsonInstance();
            AccessToken.sharedToken = gson.fromJson(stringifiedToken,AccessToken.class);
        }
        return AccessToken.sharedToken;
    }

    private static void deleteAccessToken() {
        final SharedPreferences.Editor editor = Settings.getInstance().getSharedPreferences().edit();
        editor.remove(ACCESS_TOKEN_KEY);
        editor.apply();
    }

    /**
     * Order of steps: the memory copy is dropped first, then user preferences, the stored token
     * and the barcode. Finally the cookie is overwritten with an empty value and an expiry in the
     * past, which makes the WebView discard it.
     */
    public static void clearTokenAndLogout(){
        setCurrentAccessToken(null);
        // Clear preferences and barcode as well
        UserPreference.getInstance().clearPreference();
        deleteAccessToken();
        UserPreference.deleteBarcode();
        CookieManager.getInstance().setCookie("https://ticketing.example", COOKIE_USER_KEY + "=; Domain=.ticketing.example; Path=/; Secure; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
    }

    public void refreshCurrentAccessToken(final Callback callback){
        // Thrown straight to the caller instead of being passed to the callback, because it runs
        // before the try block.
        if (refreshToken==null) { throw new RuntimeException(Settings.getInstance().getContext().getResources().getString(R.string.refresh_token_null)); }

        HashMap<String, Object> params = new HashMap<>();
        params.put("client_id", Settings.getInstance().getClientId());
        params.put("client_secret", Settings.getInstance().getClientSecret());
        params.put("grant_type", "refresh_token");
        // Standard OAuth refresh_token grant: the client credentials plus the current refresh
        // token.
        params.put("refresh_token", getRefreshToken());
        try{
            // The response body is deserialized as an AccessToken. Any exception thrown while
            // building or sending the request is caught below and handed to callback.onFailure.
            HttpClientFactory.create(HttpUtils.getHost(Settings.getInstance().getApiEnvironment()
                    , TargetAPIType.TargetAPITypeOAuth
                    , 2)).get("token", params, true, AccessToken.class, new HttpClientCallback() {
                @Override
                public void onSuccess(Object response) {
                    if (response != null) {
                        // Gson fills expiresIn by reflection without calling setExpiresIn, so
                        // passing it through the setter is what computes expireTimestamp.
                        // Installing the token then persists it and rewrites the cookie before the
                        // caller is told.
                        AccessToken casted = (AccessToken) response;
                        // Convenience method
                        casted.setExpiresIn(casted.expiresIn);
                        // Set the new token
                        AccessToken.setCurrentAccessToken(casted);
                        callback.onSuccess(response);
                    } else {
                        // A successful call with an empty body is reported as the same refresh
                        // failure as a network error.
                        callback.onFailure(new Exception(Settings.getInstance().getContext().getResources().getString(R.string.refresh_token_refresh_failed)));
                    }
                }

                @Override
                public void onFailure(NetworkException error) {
                    callback.onFailure(new Exception(Settings.getInstance().getContext().getResources().getString(R.string.refresh_token_refresh_failed)));
                }
            });
        }catch (Exception exception){
            callback.onFailure(exception);
        }
    }

    //<editor-fold desc="Getters and setters">
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Also derives expireTimestamp as the current time in seconds plus expiresIn: at now = 1,000 s
     * with expiresIn = 3600, the timestamp becomes 4,600. A null argument throws
     * NullPointerException at longValue().
     */
    public void setExpiresIn(Number expiresIn) {
        this.expiresIn = expiresIn;

        final Date now = new Date();
        final Long nowSecondsSinceEpoch = now.getTime()/1000;
        final Long timestamp = nowSecondsSinceEpoch + expiresIn.longValue();

        this.expireTimestamp = new Long(timestamp);

    }

    public Number getExpiresIn() {
        return expiresIn;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getScope() {
        return scope;
    }
    //</editor-fold>


    public Boolean shouldRefresh() {
        // True once fewer than 3600 seconds remain, and also after expiry, when the difference is
        // negative. With expireTimestamp 10,000 and now at 6,000, 4,000 seconds are left, so the
        // result is false; at 7,000 only 3,000 remain, so it is true. expireTimestamp must be
        // non-null or longValue() throws.
        Boolean shouldRefresh = false;

        final Date now = new Date();
        final long nowSecondsSinceEpoch = now.getTime()/1000;
        final long secondsToExpiration = expireTimestamp.longValue() - nowSecondsSinceEpoch;

        // 1 hour prior to expiration
        if (secondsToExpiration < 3600) {
            shouldRefresh = true;
        }

        return shouldRefresh;
    }

    /**
     * Encodes the current token pair plus the user's email and name from UserPreference as a JSON
     * payload. It stores that payload, Base64-encoded, as a secure cookie for the ticketing domain
     * in the format updateFromCookie reads back.
     */
    public void saveTokenToCookie() {
        // Create JSON payload
        TokenCookie tokenCookie = new TokenCookie();
        tokenCookie.axsClientID = 1;
        tokenCookie.type = "axsid";

        // Missing profile values become empty strings rather than nulls in the payload.
        tokenCookie.email = UserPreference.getInstance().getEmail() != null ? UserPreference.getInstance().getEmail() : "";
        tokenCookie.name.firstName = UserPreference.getInstance().getFirstName() != null ? UserPreference.getInstance().getFirstName() : "";
        tokenCookie.name.lastName = UserPreference.getInstance().getLastName() != null ? UserPreference.getInstance().getLastName() : "";

        // Access Token
        tokenCookie.oauth.accessToken = accessToken;
        tokenCookie.oauth.refreshToken = refreshToken;

        // BASE64 encode the above payload
        String encodedString = "";
        try {
            final String jsonPayload = tokenCookie.toJson();
            byte[] data = jsonPayload.getBytes("UTF-8");
            // NO_WRAP keeps the Base64 output on a single line, so no line break ends up inside
            // the cookie value.
            encodedString = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) { }

        // HttpCookie only holds the parts; the header-style string below is assembled by hand for
        // CookieManager.setCookie.
        final HttpCookie httpCookie = new HttpCookie(COOKIE_USER_KEY, encodedString);
        httpCookie.setDomain(".ticketing.example");
        httpCookie.setPath("/");
        httpCookie.setSecure(true);

        final String cookieString = httpCookie.getName() + "=" + httpCookie.getValue() + "; Domain=" + httpCookie.getDomain() + "; Path=" + httpCookie.getPath() + "; Secure";

        String cookieHost = httpCookie.getDomain();
        if (cookieHost.startsWith(".")) {
            cookieHost = cookieHost.substring(1);
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie("https://" + cookieHost, cookieString);
    }

    /**
     * This method attempts to parse the cookie value for
     * a new access and refresh tokens
     */
    public void updateFromCookie(String currentUrl) {
        CookieManager cookieManager = CookieManager.getInstance();
        // getCookie returns all cookies for the URL as one string such as "a=1; axsid_user=XYZ",
        // or null when there are none.
        final String rawCookieString = cookieManager.getCookie(currentUrl);

        if (rawCookieString != null) {
            final String[] cookies = rawCookieString.split(";");
            for (int i=0;i<cookies.length;i++) {
                final String cookie = cookies[i];
                // Entries keep their leading space after the split, so a contains check is used
                // rather than a prefix match. The value taken is the second piece when the entry
                // is split on '='.
                if (cookie.contains(COOKIE_USER_KEY)) {
                    final String value = cookie.split("=")[1];
                    try {
                        // URL-encoded '=' padding (%3D) is removed before Base64 decoding.
                        String realValue = value.replace("%3D","");
                        byte[] data = Base64.decode(realValue, Base64.NO_WRAP);
                        final String jsonPayload = new String(data, "UTF-8");

                        JsonReader jsonReader = new JsonReader(new StringReader(jsonPayload));
                        // Lenient mode lets Gson accept loosely formed JSON in the cookie payload.
                        jsonReader.setLenient(true);
                        final Gson gson = ResourceManager.getInstance().getGsonInstance();
                        TokenCookie tokenCookie = gson.fromJson(jsonReader,TokenCookie.class);
                        // Compare subject tokens
                        String currentToken = getAccessToken() != null ? getAccessToken() : "";
                        // Only a cookie token that differs from this object's token counts as new;
                        // an identical token changes nothing.
                        if (tokenCookie.oauth.accessToken != null && !tokenCookie.oauth.accessToken.equals(currentToken)) {
                            // Only update token if there's a refresh one,
                            // otherwise we won't be able to renew it
                            if (tokenCookie.oauth.refreshToken != null) {
                                // Only these two fields of this object change. expiresIn,
                                // expireTimestamp, the stored preferences and the cookie are left
                                // as they were.
                                this.accessToken = tokenCookie.oauth.accessToken;
                                this.refreshToken = tokenCookie.oauth.refreshToken;

                                // If token was updated, grab also
                                // the latest user settings
                                UserPreference.getInstance().fetchUserPreferences(new Callback() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // Falls back to 0 when the user id is missing or not numeric
                                        int userId = 0;
                                        try {
                                            userId = Integer.parseInt(UserPreference.getInstance().getUserId());
                                        } catch (NumberFormatException e) { }
                                        // Links the identity using the parsed id; the outcome is
                                        // ignored either way.
                                        AXSIdentityManager.getInstance().linkIdentity(userId, new Callback() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                // Nothing to do here
                                            }

                                            @Override
                                            public void onFailure(Exception error) {
                                                // Nothing to do here
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(Exception error) {
                                        // Nothing to do here
                                    }
                                });
                            }
                        }
                    } catch (Exception exception) {
                        // A failure decoding or parsing one cookie entry is printed, and the loop
                        // carries on with the next entry.
                        exception.printStackTrace();
                    }
                }
            }
        }
    }
}
