/*
 * Provides a WebView that runs an OAuth login and hands back the access token. beginLogin stores
 * the redirect URL and callback, then loads the sign-in page. The web view client watches each
 * navigation, and when a URL begins with the redirect URL it takes access_token from the fragment,
 * reports it and stops that load.
 */
package com.belrelia.sdk.ui.activities.login;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class OAuthWebView extends WebView {

    /**
     * onSuccess is invoked only with a non-null token.
     */
    interface OAuthCallback {
        void onSuccess(String accessToken);
    }

    private OAuthCallback callback;
    private String redirectUrl;

    public OAuthWebView(Context context) {
        this(context, null);
    }

    public OAuthWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors reach init, so views inflated from XML also get the settings and the
        // login client.
        init();
    }

    public void beginLogin(String signInUrl, String redirectUrl, OAuthCallback callback) {
        // Stored before loading because the client reads both fields during navigation.
        this.redirectUrl = redirectUrl;
        this.callback = callback;

        loadUrl(signInUrl);
    }

    private void init() {
        getSettings().setLoadsImagesAutomatically(true);
        getSettings().setBlockNetworkImage(false);
        getSettings().setJavaScriptEnabled(true);

        setWebViewClient(new LoginWebViewClient());
    }

    private class LoginWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Plain prefix match. For redirect R, the URL R#access_token=abc&expires_in=60 is
            // rebuilt as R?access_token=abc&expires_in=60, giving "abc".
            if (url.startsWith(redirectUrl)) {
                Uri uri = Uri.parse(url);
                // The token arrives in the fragment; re-parse it as a query to read it
                Uri convertedUri = Uri.parse(redirectUrl + "?" + uri.getFragment());

                String accessToken = convertedUri.getQueryParameter("access_token");
                // With no fragment the rebuilt query holds no access_token, and the callback is
                // skipped.
                if (callback != null && accessToken != null) {
                    callback.onSuccess(accessToken);
                }

                // Returning true stops the web view from loading the redirect target, whether or
                // not a token was found.
                return true;
            }

            // Any other URL loads normally inside the web view.
            return false;
        }

    }

}
