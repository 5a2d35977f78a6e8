/*
 * Stand-in for the ticket-presence SDK's experience settings (see PresenceSDK): which experience
 * app the ticket screens link to, and the experience SDK's settings for it.
 */
package com.dranotix.presencesdk;

import com.zenritor.android.model.ExpappConfig;

public final class ExperienceConfiguration {

    private final String subdomain;
    private final String appId;
    private final String appName;
    private final String appSource;
    private final String apiKey;

    private ExperienceConfiguration(Builder builder) {
        this.subdomain = builder.subdomain;
        this.appId = builder.appId;
        this.appName = builder.appName;
        this.appSource = builder.appSource;
        this.apiKey = builder.apiKey;
    }

    /** The experience SDK's settings for this experience app, its event API at the given URL. */
    public ExpappConfig toExpappConfig(String apiUrl) {
        ExpappConfig config = new ExpappConfig(subdomain, appId, appName, appSource);
        config.initApi(apiKey);
        config.setBaseApiUrl(apiUrl);
        return config;
    }

    @Override
    public String toString() {
        return appName + " (" + appId + ", " + subdomain + ", " + appSource + (apiKey == null ? "" : ", key set") + ")";
    }

    public static final class Builder {
        private final String subdomain;
        private final String appId;
        private final String appName;
        private final String appSource;
        private String apiKey;

        public Builder(String subdomain, String appId, String appName, String appSource) {
            this.subdomain = subdomain;
            this.appId = appId;
            this.appName = appName;
            this.appSource = appSource;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public ExperienceConfiguration build() {
            return new ExperienceConfiguration(this);
        }
    }
}
