/*
 * Builds the Facebook OAuth sign-in link and redirect address for the current API environment, and
 * looks up the Facebook user id for an access token. The sign-in link and the redirect address
 * branch on the same PRODUCTION check in Settings, so the redirect returned by
 * getFacebookRedirectUrl equals the redirect_uri carried by the sign-in link. The id lookup is a
 * Graph GET on the me path, and its result or error reaches the caller through UserIdListener.
 */
package com.belrelia.sdk.core.managers;

import android.net.Uri;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.Environment;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpClient;
import com.belrelia.sdk.core.http.HttpClientFactory;
import com.belrelia.sdk.core.models.FacebookUserIdResponse;

import java.util.HashMap;
import java.util.Map;

public class FacebookManager {

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static FacebookManager getInstance() {
        if(sharedInstance == null) {
            sharedInstance = new FacebookManager();
        }
        return sharedInstance;
    }

    /**
     * Fixed pieces of the OAuth dialog URL; getFacebookSignInUrl and getFacebookRedirectUrl choose
     * between the QA and PROD pairs using getApiEnvironment.
     */
    interface FacebookOauthConfig {
        String BASE_URL = "www.facebook.com/v2.9/dialog/oauth";
        String AUTH_TYPE_PARAM = "rerequest";
        String CLIENT_ID_PARAM_QA = "YOUR_FACEBOOK_APP_ID_QA";
        String CLIENT_ID_PARAM_PROD = "YOUR_FACEBOOK_APP_ID_PROD";
        String REDIRECT_PARAM_QA = "https://www.ticketing-qa.example/id-redirect";
        String REDIRECT_PARAM_PROD = "https://www.ticketing.example/id-redirect";
        String SCOPE_PARAM = "public_profile,email,user_location,user_likes,user_events";
        String RESPONSE_TYPE_PARAM = "token granted_scopes";
        String SCHEME = "https";
    }

    private static final String FACEBOOK_BASE_URL = "https://graph.facebook.com/v2.9/";
    private static final String FACEBOOK_USER_INFO_PATH = "me";

    private static FacebookManager sharedInstance;

    private FacebookManager() {
    }

    public void getFacebookUserId(String accessToken, final UserIdListener listener) {
        // The host comes from a string resource, so Settings must already hold a Context before
        // this runs.
        HttpClient client = HttpClientFactory.create(Settings.getInstance().getContext().getString(com.belrelia.sdk.core.R.string.belrelia_host_facebook_graph));
        Map<String, Object> queryParams = new HashMap<>();
        // Asks the Graph me endpoint for the id field only, authenticated by the given token.
        queryParams.put("fields","id");
        queryParams.put("access_token", accessToken);
        try {
            client.get(FACEBOOK_USER_INFO_PATH, queryParams, false, FacebookUserIdResponse.class, new HttpClientCallback() {
                @Override
                public void onSuccess(Object response) {
                    // The cast matches because FacebookUserIdResponse.class was passed to get as
                    // the response type.
                    listener.onUserIdFetched(((FacebookUserIdResponse)response).getId());
                }

                @Override
                public void onFailure(NetworkException error) {
                    listener.onError(error.getMessage());
                }
            });
        } catch (Exception ex) {
            // Exceptions thrown while starting the request go to the same onError path as network
            // failures, so the listener only receives a message string.
            listener.onError(ex.getMessage());
        }
    }

    public String getFacebookSignInUrl() {
        Uri.Builder builder = new Uri.Builder()
                .scheme(FacebookOauthConfig.SCHEME)
                .encodedAuthority(FacebookOauthConfig.BASE_URL)
                .appendQueryParameter("scope", FacebookOauthConfig.SCOPE_PARAM)
                .appendQueryParameter("response_type", FacebookOauthConfig.RESPONSE_TYPE_PARAM)
                .appendQueryParameter("auth_type", FacebookOauthConfig.AUTH_TYPE_PARAM);

        // Only PRODUCTION gets the production client id and redirect; every other environment gets
        // the QA pair.
        if(Settings.getInstance().getApiEnvironment() == Environment.PRODUCTION) {
            builder.appendQueryParameter("client_id", FacebookOauthConfig.CLIENT_ID_PARAM_PROD)
                    .appendQueryParameter("redirect_uri", FacebookOauthConfig.REDIRECT_PARAM_PROD);
        } else {
            builder.appendQueryParameter("client_id", FacebookOauthConfig.CLIENT_ID_PARAM_QA)
                    .appendQueryParameter("redirect_uri", FacebookOauthConfig.REDIRECT_PARAM_QA);
        }

        return builder.build().toString();
    }

    public String getFacebookRedirectUrl() {
        // Uses the same environment test as the sign-in URL, so the returned address matches its
        // redirect_uri.
        if(Settings.getInstance().getApiEnvironment() == Environment.PRODUCTION) {
            return FacebookOauthConfig.REDIRECT_PARAM_PROD;
        } else {
            return FacebookOauthConfig.REDIRECT_PARAM_QA;
        }
    }

    public interface UserIdListener{
        void onUserIdFetched(String id);
        void onError(String errorMessage);
    }
}
