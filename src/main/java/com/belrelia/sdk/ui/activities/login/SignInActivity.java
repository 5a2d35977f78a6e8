package com.belrelia.sdk.ui.activities.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.core.models.UserPreference;
import com.belrelia.sdk.ui.activities.BaseActivity;
import com.belrelia.sdk.ui.activities.MyEventsActivity;
import com.belrelia.sdk.ui.interfaces.LinkedAccountHandler;
import com.belrelia.sdk.ui.utilities.WebURLUtilities;

/**
 * Signs in to the AXS account on its web page (OAuthWebView). When the page comes back to its
 * callback address with the access token, the token is kept, the user's preferences (name, email)
 * are fetched, a linked-account list is refreshed and the screen that asked for the sign-in (extra
 * "loginRedirectType", else the user's events) is opened.
 */
public class SignInActivity extends BaseActivity {

    private static final String CALLBACK_URL = "http://www.tickets.example/id-redirect";
    private static final String EXTRA_LINK_ACCOUNT = "linkAccount";

    private static LinkedAccountHandler linkedAccountHandler;

    /** The last address the page went to, its fragment read as a query. */
    private Uri callback;

    public static Intent createIntent(Context context, boolean linkAccount) {
        return new Intent(context, SignInActivity.class).putExtra(EXTRA_LINK_ACCOUNT, linkAccount);
    }

    public static void setLinkedAccountHandler(LinkedAccountHandler handler) {
        linkedAccountHandler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OAuthWebView webView = new OAuthWebView(this);
        setContentView(webView);
        webView.beginLogin(WebURLUtilities.signInURL(), CALLBACK_URL, new OAuthWebView.OAuthCallback() {
            @Override
            public void onSuccess(String accessToken) {
                AccessToken token = new AccessToken();
                token.setAccessToken(accessToken);
                // OAuthWebView hands on the access token alone; its refresh token and lifetime come in the same fragment
                token.setRefreshToken(callback.getQueryParameter("refresh_token"));
                token.setExpiresIn(Long.valueOf(callback.getQueryParameter("expires_in")));
                AccessToken.setCurrentAccessToken(token);
                UserPreference.getInstance().fetchUserPreferences(new Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        onSignedIn();
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        onSignedIn();
                    }
                });
            }
        });
        final WebViewClient login = webView.getWebViewClient();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                callback = Uri.parse(CALLBACK_URL + "?" + Uri.parse(url).getFragment());
                return login.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private void onSignedIn() {
        if (linkedAccountHandler != null) {
            linkedAccountHandler.refreshListData();
            linkedAccountHandler = null;
        }
        if (!getIntent().getBooleanExtra(EXTRA_LINK_ACCOUNT, false)) {
            Intent redirect = getIntent().getParcelableExtra("loginRedirectType");
            startActivity(redirect != null ? redirect : new Intent(this, MyEventsActivity.class));
        }
        finish();
    }
}
