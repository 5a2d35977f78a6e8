/*
 * Shows the web page named by the "URL" extra in a WebView, with an optional toolbar title from
 * "TITLE". Page loads show and hide a progress bar, and mailto and tel links are kept out of the
 * WebView. When a "loginRedirectType" intent is passed, the back button is ignored, so the user
 * leaves through the toolbar home action.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.BaseActivity;

public class WebViewActivity extends BaseActivity {
    private WebView webView;
    /**
     * This field is set only when the "loginRedirectType" extra is present. While it is non-null,
     * back presses are ignored.
     */
    private Intent redirectActivityIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // This screen turns off the automatic tracking that runs on load.
        setTrackingOnLoadEnabled(false);

        webView = (WebView)findViewById(R.id.webView);

        final String url = getIntent().getStringExtra("URL");
        if (url != null) {
            showWebView(url);
        }

        //Set the toolbar title
        String toolbarTitle = getIntent().getStringExtra("TITLE");
        // The title is set only when there is an action bar and a title extra; otherwise the
        // default title stays.
        if (getSupportActionBar() != null && toolbarTitle != null)
            getSupportActionBar().setTitle(toolbarTitle);
                
        if(getIntent().getParcelableExtra("loginRedirectType") != null) {
            redirectActivityIntent = getIntent().getParcelableExtra("loginRedirectType");
        }
    }

    @Override
    public void onBackPressed() {
        // When a redirect intent is present, the back press is swallowed because super is never
        // called.
        if(redirectActivityIntent == null) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The home or up action finishes the screen even when a redirect intent is present.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showLoginActivity(){
        Intent createAccountIntent = new Intent(getApplicationContext(), CreateAccountActivity.class);
        createAccountIntent.putExtra("loginRedirectType",redirectActivityIntent);
        createAccountIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(createAccountIntent);
    }

    private void showWebView(String legalDocumentUrl){
        // JavaScript is turned on for the loaded page. The transparent background lets the layout
        // show behind the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The progress bar is shown when a page starts loading and hidden in
                // onPageFinished.
                showProgressBar(R.id.progress_bar);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                hideProgressBar(R.id.progress_bar);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //Keeps mailto and tel links from loading in the web view
                if(url.startsWith("mailto") || url.startsWith("tel")){
                    // Returning true stops the WebView from loading these URLs, and nothing else
                    // here opens them. All other URLs return false and load in the WebView.
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(legalDocumentUrl);
    }
}
