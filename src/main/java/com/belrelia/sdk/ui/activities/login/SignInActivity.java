package com.belrelia.sdk.ui.activities.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.ui.activities.BaseActivity;
import com.belrelia.sdk.ui.activities.MyEventsActivity;
import com.belrelia.sdk.ui.interfaces.LinkedAccountHandler;
import com.belrelia.sdk.ui.utilities.WebURLUtilities;

/**
 * Signs in to the AXS account on its web page. When the page comes back to its callback address,
 * the token is taken from the sign-in cookie, the screen that asked for the sign-in (extra
 * "loginRedirectType", else the user's events) is opened and a linked-account list is refreshed.
 */
public class SignInActivity extends BaseActivity {

    private static final String CALLBACK_URL = "http://www.tickets.example/id-redirect";
    private static final String EXTRA_LINK_ACCOUNT = "linkAccount";

    private static LinkedAccountHandler linkedAccountHandler;

    public static Intent createIntent(Context context, boolean linkAccount) {
        return new Intent(context, SignInActivity.class).putExtra(EXTRA_LINK_ACCOUNT, linkAccount);
    }

    public static void setLinkedAccountHandler(LinkedAccountHandler handler) {
        linkedAccountHandler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(CALLBACK_URL)) {
                    onSignedIn(url);
                    return true;
                }
                return false;
            }
        });
        setContentView(webView);
        webView.loadUrl(WebURLUtilities.signInURL());
    }

    void onSignedIn(String url) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token == null) {
            token = new AccessToken();
        }
        token.updateFromCookie(url);
        if (token.getAccessToken() != null) {
            AccessToken.setCurrentAccessToken(token);
        }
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
