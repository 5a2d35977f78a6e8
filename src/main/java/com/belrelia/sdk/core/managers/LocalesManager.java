/*
 * Picks per-country web links for the privacy, terms and account pages based on the device's
 * default locale. The country code is mapped to one of three flavors, and the flavor is recomputed
 * in the constructor, before each fetch, and in needAskForMarketingConsent. fetchSupportedLocales
 * downloads a locale table, keeps the entry whose key maps to the current flavor as the active
 * PrivacyInfoProvider, and passes that provider to the listener. Until a fetch succeeds and finds
 * a match, the built-in default URLs are used.
 */
package com.belrelia.sdk.core.managers;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpRequest;
import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.models.SupportedLocalesResponse;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocalesManager {

    public enum AppFlavor {
        US,
        UK,
        SE
    }

    public interface PrivacyInfoProvider {
        String getPrivacyUrl();
        String getTermsUrl();
    }

    public interface Listener {
        void onReceived(PrivacyInfoProvider privacyInfoProvider);
    }

    /**
     * Fallback links, used until a fetched locale entry replaces them.
     */
    private static final String DEFAULT_PRIVACY_URL = "https://www.ticketing.example/about-privacy-policy.html";
    private static final String DEFAULT_TERMS_URL = "https://www.ticketing.example/about-terms-of-use.html";

    private static final String MY_AXS_SE = "https://www.ticketing.example/se/me/account";
    private static final String MY_AXS_UK = "https://www.ticketing.example/uk/me/account";

    private static final String UNSUBSCRIBE_EMAIL = "unsubscribe.eu@ticketing.example";

    private static LocalesManager instance;

    private AppFlavor flavor;
    private PrivacyInfoProvider currentLocalePreferences;

    public static LocalesManager getInstance() {
        if (instance == null) {
            instance = new LocalesManager();
        }

        return instance;
    }

    private LocalesManager() {
        updateFlavor();
        // Starts with the default links, so the provider handed to listeners is never null, even
        // when fetches fail or find no match.
        currentLocalePreferences = new PrivacyInfoProvider() {

            @Override
            public String getPrivacyUrl() {
                return DEFAULT_PRIVACY_URL;
            }

            @Override
            public String getTermsUrl() {
                return DEFAULT_TERMS_URL;
            }
        };
    }

    /**
     * The US flavor has no account page and yields an empty string; the final return is there
     * because the switch has no default branch.
     */
    public String getMyAxsUrl() {
        switch (flavor){
            case US:
                return "";
            case UK:
                return MY_AXS_UK;
            case SE:
                return MY_AXS_SE;
        }
        return "";
    }

    private void updateFlavor() {
        // Reads the JVM default Locale, so a runtime locale change takes effect on the next call
        // that refreshes the flavor.
        Locale locale = Locale.getDefault();
        flavor= getFlavor(locale.getCountry());
    }

    public void fetchSupportedLocales(final Listener listener) {

        updateFlavor();
        String baseUrl = HttpUtils.getHost(Settings.getInstance().getApiEnvironment(),
                TargetAPIType.TargetAPITypeCommon);
        String path = "supportedLocales.json";
        HashMap<String, Object> params = new HashMap<>();

        HttpClientCallback callback = new HttpClientCallback() {
            @Override
            public void onSuccess(Object response) {
                if (response != null) {

                    HashMap<String, SupportedLocalesResponse.LocaleInfo> locales = ((SupportedLocalesResponse) response).getLocales();

                    // A null result means no key matched the flavor, and the previously active
                    // provider is kept.
                    PrivacyInfoProvider currentLocaleSettings = selectSuitableLocation(locales);
                    if(currentLocaleSettings != null) {
                        currentLocalePreferences = currentLocaleSettings;
                    }
                    if (listener != null) {
                        listener.onReceived(currentLocalePreferences);
                    }
                }
            }

            @Override
            public void onFailure(NetworkException exception) {
                if (listener != null) {
                    // On failure the listener still receives the last known provider, which is
                    // either the defaults or an earlier fetched entry.
                    listener.onReceived(currentLocalePreferences);
                }
            }
        };

        new HttpRequest(path, params, SupportedLocalesResponse.class, TargetAPIType.TargetAPITypeCommon, baseUrl, callback).performGetRequest();
    }

    private PrivacyInfoProvider selectSuitableLocation(Map<String, SupportedLocalesResponse.LocaleInfo> locales) {

        // Returns the first key whose flavor equals the current one. HashMap order is unspecified,
        // so when several keys map to US (any key other than GB, UK or SE), the entry chosen can
        // vary. The LocaleInfo value itself serves as the provider.
        for(String localeKey : locales.keySet()) {
            if(flavor == getFlavor(localeKey)) {
                return locales.get(localeKey);
            }
        }
        return null;
    }

    private AppFlavor getFlavor(String locale){

        // Example: a device set to DE maps to US, GB and UK both map to UK, and an empty country
        // code also falls through to US.
        switch (locale) {
            case "GB":
            case "UK":
                return AppFlavor.UK;
            case "SE":
                return AppFlavor.SE;
            default:
                return AppFlavor.US;
        }
    }

    public boolean needAskForMarketingConsent() {
        // The flavor is refreshed first, so the answer follows the current locale; only the US
        // flavor skips the consent prompt.
        updateFlavor();
        return flavor != AppFlavor.US;
    }


    public String getUnsubscribeEmail() {
        return UNSUBSCRIBE_EMAIL;
    }
}
