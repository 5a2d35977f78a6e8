/*
 * Shows the account information web page inside a WebView and wires its loading state to the
 * progress bar helpers of BaseActivity. Before loading, it asks the current AccessToken whether it
 * should be refreshed. If so, the page URL is loaded only after the refresh succeeds. When a load
 * error happens and the device is offline, the shared offline handling of BaseActivity hides the
 * bar and shows a snackbar.
 */
package com.belrelia.sdk.ui.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.utilities.WebURLUtilities;
import com.google.android.material.snackbar.Snackbar;

public class AccountInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        // Must run after setContentView, because it looks up the WebView by id in the inflated
        // layout.
        showAccountInfoView();
        // Set during onCreate so the name is already in place when BaseActivity.onResume sends the
        // page view.
        setTrackPageName("account info page");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account_info, menu);
        return true;
    }

    private void showAccountInfoView() {
        final WebView webView = findViewById(R.id.accountInfoView);
        // A transparent background lets the layout behind the WebView show until the page paints.
        webView.setBackgroundColor(Color.TRANSPARENT);

        WebSettings settings = webView.getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error page is replaced by a blank page. The offline snackbar is shown only
                // when ConnectionManager reports no connection, so other errors leave a blank page
                // with no message.
                webView.loadUrl("about:blank");
                if(!isNetworkAvailable()) {
                    handleOfflineScenario();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // showProgressBar records this id in BaseActivity, so handleOfflineScenario can
                // hide the same bar later.
                showProgressBar(R.id.progress_bar);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideProgressBar(R.id.progress_bar);
            }

        });

        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // When a refresh is needed, loading waits for the callback. If the refresh fails, the page
        // is never loaded and only the exception message is shown.
        if (accessToken.shouldRefresh()) {
            AccessToken.getCurrentAccessToken().refreshCurrentAccessToken(new Callback() {
                @Override
                public void onSuccess(Object object) {
                    webView.loadUrl(WebURLUtilities.accountInfoURL());
                }

                @Override
                public void onFailure(Exception exception) {
                    showSnackbar(exception.getLocalizedMessage(), Snackbar.LENGTH_LONG);
                }
            });
        } else{
            webView.loadUrl(WebURLUtilities.accountInfoURL());
        }
    }
}
