/*
 * Hosts the marketing consent fragment and returns a result to the caller when the user taps sign
 * up. The result is set only after the supported locales arrive. It carries the consent choice
 * plus the terms and privacy URLs from the returned provider, and then the activity finishes.
 */
package com.belrelia.sdk.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.belrelia.sdk.core.managers.LocalesManager;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.fragments.MarketingConsentFragment;

public class MarketingConsentActivity extends BaseActivity {

    public static final String IS_CONSENT_KEY = "is_consent";
    public static final String POLICY_KEY = "policy";
    public static final String TERMS_KEY = "terms";

    private MarketingConsentFragment consentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing_consent);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        // Looked up in the inflated layout, so the layout must hold this fragment under that id
        // before onSignUpClick can read it.
        consentFragment = (MarketingConsentFragment) getSupportFragmentManager().findFragmentById(R.id.policy);
    }

    /**
     * Takes a View so it can serve as a click handler; the fragment's consent state is read at tap
     * time.
     */
    public void onSignUpClick(View view) {
        close(consentFragment.isConsent());
    }

    private void close(final boolean isConsent) {
        LocalesManager.getInstance().fetchSupportedLocales(new LocalesManager.Listener() {
            @Override
            public void onReceived(LocalesManager.PrivacyInfoProvider provider) {
                Intent data = new Intent()
                        .putExtra(IS_CONSENT_KEY, isConsent)
                        .putExtra(TERMS_KEY, provider.getTermsUrl())
                        .putExtra(POLICY_KEY, provider.getPrivacyUrl());

                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
