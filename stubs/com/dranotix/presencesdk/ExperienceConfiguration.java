/*
 * Stand-in for the ticket-presence SDK's experience settings (see PresenceSDK): which experience
 * app the ticket screens link to.
 */
package com.dranotix.presencesdk;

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
