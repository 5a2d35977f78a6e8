/*
 * Gson model for the supported-locales response: a map from each key of supported_locales to a
 * LocaleInfo. Each LocaleInfo holds a language plus terms and privacy URLs, and exposes the URLs
 * through LocalesManager.PrivacyInfoProvider.
 */
package com.belrelia.sdk.core.models;

import com.belrelia.sdk.core.managers.LocalesManager;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Bean object for the supported locales service response
 */
public class SupportedLocalesResponse {

    //<editor-fold desc="Nested classes">
    public class LocaleInfo implements LocalesManager.PrivacyInfoProvider {
        @SerializedName("language")
        private String language;
        @SerializedName("terms_conditions")
        private String termsUrl;
        @SerializedName("privacy_policy")
        private String privacyUrl;

        @Override
        public String getPrivacyUrl() {
            return privacyUrl;
        }

        @Override
        public String getTermsUrl() {
            return termsUrl;
        }
    }
    //</editor-fold>

    @SerializedName("supported_locales")
    private HashMap<String,LocaleInfo> locales;

    /**
     * Null when the response has no supported_locales field, since Gson then leaves the map unset.
     */
    public HashMap<String, LocaleInfo> getLocales() {
        return locales;
    }

}
