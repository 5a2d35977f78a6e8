/*
 * Routes app analytics through one process-wide AnalyticsService. initialize must run first: it
 * stores a Flurry-backed instance and builds the Flurry agent only when the FLURRY_KEY string
 * resource is non-empty. getInstance then returns that stored instance; before initialize it
 * returns a shared fallback that only writes debug logs. Both implementations take an event name,
 * an optional Bundle of parameters and a timed flag, and endEvent closes a timed event by its
 * name.
 */
package com.ixmerex.fan.app.service;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.ixmerex.fan.app.R;

import logging.AppLogger;

import java.util.HashMap;

public abstract class AnalyticsService {

    private static AnalyticsService analyticsService;

    /**
     * A second call only logs and returns, so the setup from the first call stays in place.
     */
    public static void initialize(Context context) {
        if (analyticsService != null) {
            AppLogger.info(new Exception(), "Attempted to initialize analytics twice");
            return;
        }

        // The instance is stored before the key is checked, so getInstance returns it even when
        // the agent is not built.
        analyticsService = new FlurryAnalyticsService();

        final String flurryKey = context.getString(R.string.FLURRY_KEY);
        if (flurryKey != null && !flurryKey.isEmpty()) {
            AppLogger.info("Initializing Flurry");
            new FlurryAgent.Builder()
                    .withLogEnabled(false)
                    .withCaptureUncaughtExceptions(false)
                    .withLogLevel(Log.VERBOSE)
                    .withListener(new FlurryAgentListener() {
                        @Override
                        public void onSessionStarted() {
                            AppLogger.info("Flurry initialized");
                        }
                    })
                    .build(context, flurryKey);
        } else {
            AppLogger.debug("Flurry API key not found, analytics disabled");
        }
    }

    public static AnalyticsService getInstance() {
        if (analyticsService != null) {
            return analyticsService;
        }

        AppLogger.error(new Exception(), "Analytics used before being initialized");
        return NullAnalyticsService.INSTANCE;
    }

    /**
     * Private, so only the nested classes declared here can extend this type.
     */
    private AnalyticsService() {

    }

    public abstract void logEvent(String eventName, Bundle bundle, boolean isTimed);
    public abstract void endEvent(String eventName);

    private static class NullAnalyticsService extends AnalyticsService {

        /**
         * Shared by every call to getInstance made before initialize.
         */
        public static NullAnalyticsService INSTANCE = new NullAnalyticsService();

        private NullAnalyticsService() {
            super();
        }

        @Override
        public void logEvent(String eventName, Bundle bundle, boolean isTimed) {
            AppLogger.debug("Ignoring analytics event: %s", eventName);
        }

        @Override
        public void endEvent(String eventName) {
            AppLogger.debug("Ignoring endEvent: %s", eventName);
        }
    }

    private static class FlurryAnalyticsService extends AnalyticsService {

        private FlurryAnalyticsService() {
            super();
        }

        @Override
        public void logEvent(String eventName, Bundle bundle, boolean isTimed) {
            // A null bundle selects the Flurry overload that takes no parameter map.
            if (bundle != null) {
                FlurryAgent.logEvent(eventName, bundleToMap(bundle), isTimed);
            } else {
                FlurryAgent.logEvent(eventName, isTimed);
            }
        }

        @Override
        public void endEvent(String eventName) {
            FlurryAgent.endTimedEvent(eventName);
        }

        /**
         * Each value becomes its toString text, so an int 3 becomes "3"; a key whose value is null
         * is kept with a null map value.
         */
        private HashMap<String, String> bundleToMap(Bundle bundle) {
            final HashMap<String, String> map = new HashMap<>();

            for (String key : bundle.keySet()) {
                final Object value = bundle.get(key);
                map.put(key, value != null ? value.toString() : null);
            }

            return map;
        }
    }
}
