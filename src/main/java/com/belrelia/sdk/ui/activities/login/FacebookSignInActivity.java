package com.belrelia.sdk.ui.activities.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.belrelia.sdk.core.managers.FacebookManager;
import com.belrelia.sdk.ui.R;

/**
 * Runs Facebook sign-in inside an embedded OAuthWebView and returns the outcome to the caller.
 * When the web view reports an access token, FacebookManager is asked for the matching user id.
 * The token and the id are then stored as result extras, and the activity finishes with RESULT_OK.
 * If the id lookup fails, it finishes without setting a result, so the caller sees a cancellation.
 */
public class FacebookSignInActivity extends AppCompatActivity {

    /**
     * Keys under which the caller reads the token and the user id from the result intent.
     */
    public static final String RESULT_EXTRA_TOKEN = "token";
    public static final String RESULT_EXTRA_USER_ID = "userId";

    /**
     * Filled only once both token and user id are known, then returned by close.
     */
    private Intent resultIntent = new Intent();

    public static Intent createIntent(Context context) {
        return new Intent(context, FacebookSignInActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_sign_in);

        String facebookSignInUrl = FacebookManager.getInstance().getFacebookSignInUrl();
        String facebookRedirectUrl = FacebookManager.getInstance().getFacebookRedirectUrl();

        OAuthWebView webView = findViewById(R.id.web_view);
        // The callback fires only on a redirect that carries a token, so leaving the page any
        // other way ends with the default canceled result.
        webView.beginLogin(facebookSignInUrl, facebookRedirectUrl, new OAuthWebView.OAuthCallback() {
            @Override
            public void onSuccess(final String token) {
                Log.d("1111", "facebook ok"); FacebookManager.getInstance().getFacebookUserId(token, new FacebookManager.UserIdListener() {

                    @Override
                    public void onUserIdFetched(String userId) {
                        Log.d("1111", "onUserIdFetched = " + userId);
                        // The token captured from the outer callback is stored together with the
                        // fetched id.
                        resultIntent
                                .putExtra(RESULT_EXTRA_TOKEN, token)
                                .putExtra(RESULT_EXTRA_USER_ID, userId);

                        close();
                    }

                    @Override
                    public void onError(String error) {
                        Log.e(FacebookSignInActivity.class.getName(), "User id fetching failed: " + error);
                        // Finishes without setResult, so the caller gets RESULT_CANCELED and no
                        // extras.
                        finish();
                    }
                });
            }
        });
    }

    private void close() {
        // The result has to be set before finish for the caller to receive it.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

}
