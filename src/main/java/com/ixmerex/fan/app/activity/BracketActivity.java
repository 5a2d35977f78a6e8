/*
 * Shows a tournament bracket web page in a full-screen WebView under an optional toolbar. onCreate
 * builds the page address from the app id, styles the toolbar and status bar, and sets a
 * WebViewClient that toggles the progress bar and hands deep links to other activities. It then
 * enables the page's scripts and storage and loads the address, and each resume announces the
 * screen title for accessibility.
 */
package com.ixmerex.fan.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.utils.AccessibilityUtils;

public class BracketActivity extends AppCompatActivity {

    public static final String URL = "url";

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.toolbar)
    @Nullable
    Toolbar toolbar;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bracket);
        ButterKnife.bind(this);

        // Template with two slots: the environment goes in the first and the app id in the second.
        url = "https://assets-%s.sportsapp.example/tournament/%s/index.html";

        // Defaults to prod, and only the two listed app ids, compared ignoring case, switch it to
        // dev. For example, an app id equal to the first listed id puts dev in the first slot and
        // that id in the second.
        String env = "prod";
        if (getString(R.string.APP_ID).equalsIgnoreCase("SAMPLEDEV") || getString(R.string.APP_ID).equalsIgnoreCase("SAMPLESTAGE")) {
            env = "dev";
        }
        url = String.format(url, env, getString(R.string.APP_ID));

        // The toolbar is optional in the layout, so styling and the back arrow apply only when it
        // was bound, and the arrow simply acts as back.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setBackgroundColor(getResources().getColor(R.color.navbar_2));
            toolbar.setNavigationIcon(R.drawable.ic_up);
            toolbar.setTitleMarginStart(getResources().getDimensionPixelSize(R.dimen.margin_standard_and_half));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            toolbar.setNavigationContentDescription(R.string.back);
            getSupportActionBar().setTitle(getString(R.string.card_bracket));
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_2));
        }

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap){
                progressBar.setVisibility(View.VISIBLE);
            }
            @Override
            public void onPageFinished(WebView webView, String url){
                progressBar.setVisibility(View.GONE);
            }

            // Addresses that start with the app's deep link scheme open through an ACTION_VIEW
            // intent and are not loaded here. Returning false for everything else, including a
            // null address, lets the WebView load it itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith(getString(R.string.deep_link_schema))) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    return false;
                }
            }
        });

        WebSettings webSettings = webView.getSettings();
        // The bracket page needs JavaScript and DOM storage, and compatibility mode leaves the
        // handling of HTTP content inside HTTPS pages to the WebView's own rules.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.loadUrl(url);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        AccessibilityUtils.doAnnoucement(this, getString(R.string.card_bracket));
    }
}
