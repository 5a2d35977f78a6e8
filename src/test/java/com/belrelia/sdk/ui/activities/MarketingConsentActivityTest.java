/*
 * Covers the marketing consent screen under a UK locale and the privacy policy link from the
 * events menu under a US locale. The default Locale is saved when each test instance is created
 * and restored after each test, together with clearing the token, because both tests change
 * process-wide state. Consent is checked through the activity result: its code, the consent flag,
 * and the terms and policy URLs. Under the UK locale those URLs carry the country code.
 */
package com.belrelia.sdk.ui.activities;

import static com.belrelia.sdk.ui.activities.MyEventsActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrelia.sdk.core.managers.LocalesManager;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.ui.R;
import com.ixmerex.fan.app.AppScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import standin.StandInServer;

/** Marketing consent and the terms: the country's terms and privacy pages from the supported locales. */
@RunWith(RobolectricTestRunner.class)
public class MarketingConsentActivityTest {

    /**
     * Captured before any test changes the default, so restoreLocale can put it back for later
     * tests.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void start() {
        AppScreens.startTicketingSdk();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
        AccessToken.clearTokenAndLogout();
    }

    @Test
    public void aUkUserConsentsUnderTheUkTerms() throws Exception {
        Locale.setDefault(Locale.UK);
        // Under the UK locale the locales manager must ask for consent; the rest of the test
        // depends on that.
        assertTrue(LocalesManager.getInstance().needAskForMarketingConsent());
        MarketingConsentActivity activity = Robolectric.buildActivity(MarketingConsentActivity.class).setup().get();
        TextView description = activity.findViewById(R.id.description_text);
        // The description is filled in asynchronously, so the test waits for text before comparing
        // it.
        await(() -> description.getText().length() > 0);
        assertEquals("We would like to keep you informed about events and offers.", description.getText().toString());

        // Tapping the consent label must also tick the checkbox.
        activity.findViewById(R.id.consent_text).performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.marketing_consent_agreement)).isChecked());
        ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // The second child of the root layout is the control that submits; the activity sets its
        // result and finishes.
        await(activity::isFinishing);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The consent flag defaults to false here, so a missing extra fails the test.
        assertTrue(result.getBooleanExtra(MarketingConsentActivity.IS_CONSENT_KEY, false));
        // The terms and policy URLs come back with the country parameter GB, which matches the UK
        // locale.
        assertEquals(StandInServer.start().url("axs/web/about-terms-of-use.html?country=GB"), result.getStringExtra(MarketingConsentActivity.TERMS_KEY));
        assertEquals(StandInServer.start().url("axs/web/about-privacy-policy.html?country=GB"), result.getStringExtra(MarketingConsentActivity.POLICY_KEY));
    }

    @Test
    public void theEventsMenuOpensThePrivacyPolicy() throws Exception {
        Locale.setDefault(Locale.US);
        // A stored token keeps the events screen open instead of sending the user to sign in, so
        // its menu can be used.
        AccessToken.setCurrentAccessToken(ResourceManager.getInstance().getGsonInstance().fromJson(
                "{\"access_token\":\"axs-token-7003\",\"refresh_token\":\"axs-refresh-7003\"}", AccessToken.class));
        MyEventsActivity events = Robolectric.buildActivity(MyEventsActivity.class).setup().get();
        shadowOf(events).clickMenuItem(R.id.menu_privacy_policy);
        Intent next = shadowOf(events).getNextStartedActivity();
        // The privacy item opens TermsActivity, which shows the page in its WebView.
        assertEquals(TermsActivity.class.getName(), next.getComponent().getClassName());
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, next).setup().get();
        WebView page = terms.findViewById(R.id.web_view);
        await(() -> shadowOf(page).getLastLoadedUrl() != null);
        // Under the US locale the privacy URL is expected without a country parameter.
        assertEquals(StandInServer.start().url("axs/web/about-privacy-policy.html"), shadowOf(page).getLastLoadedUrl());
    }
}
