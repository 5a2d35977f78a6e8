/*
 * Shows either the terms of use or the privacy policy in a WebView, chosen by a boolean extra that
 * createIntent sets. onCreate asks LocalesManager for supported locales and loads the page URL
 * from the returned provider, with JavaScript enabled.
 */
package com.belrelia.sdk.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrelia.sdk.core.managers.LocalesManager;
import com.belrelia.sdk.ui.R;

public class TermsActivity extends AppCompatActivity {

    private static final String IS_TERMS_EXTRA = "isTerms";
    private static final String TERMS_URL = "https://www.belrelia.com/about-terms-of-use.html";
    private static final String PRIVACY_URL = "https://www.belrelia.com/about-privacy-policy.html";

    public static Intent createIntent(Context context, boolean isTerms) {
        return new Intent(context, TermsActivity.class).putExtra(IS_TERMS_EXTRA,  isTerms);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_terms);

        // A missing extra defaults to true, so the terms page is shown.
        boolean isTerms = getIntent().getBooleanExtra(IS_TERMS_EXTRA, true);

        LocalesManager.getInstance().fetchSupportedLocales(new LocalesManager.Listener() {
            @Override
            public void onReceived(LocalesManager.PrivacyInfoProvider provider) {
                // Nothing is loaded until onReceived fires; the URL comes from the provider passed
                // to it.
                String url = isTerms ? provider.getTermsUrl() : provider.getPrivacyUrl();
                WebView webview = findViewById(R.id.web_view);
                webview.getSettings().setJavaScriptEnabled(true);
                webview.loadUrl(url);
            }
        });


    }
}
