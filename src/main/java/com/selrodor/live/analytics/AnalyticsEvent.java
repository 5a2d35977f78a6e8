/*
 * Holds an event name and its string parameters for the analytics log. A Builder collects
 * parameters in insertion order: put and addParam are the same call, and a repeated key keeps its
 * first position but takes the last value. build copies the map, so later puts on the same Builder
 * don't reach events already built.
 */
package com.selrodor.live.analytics;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named analytics event with its parameters, built with {@link Builder}.
 */
public final class AnalyticsEvent {
    @NonNull
    private final String name;
    @NonNull
    private final Map<String, String> params;

    private AnalyticsEvent(@NonNull String name, @NonNull Map<String, String> params) {
        this.name = name;
        this.params = Collections.unmodifiableMap(params);
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public Map<String, String> getParams() {
        return params;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the name followed by the map's own text; for example, name "vote" with one param
        // "id"="3" prints vote{id=3}.
        return name + params;
    }

    public static final class Builder {
        private final String name;
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder(@NonNull String name) {
            this.name = name;
        }

        public Builder put(@NonNull String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder addParam(@NonNull String key, String value) {
            return put(key, value);
        }

        public AnalyticsEvent build() {
            return new AnalyticsEvent(name, new LinkedHashMap<>(params));
        }
    }
}
