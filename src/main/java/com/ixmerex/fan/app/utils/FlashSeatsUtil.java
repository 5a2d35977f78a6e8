/*
 * Launches the Flash Seats SDK login screen through a lazily created shared instance, first
 * passing the client credentials to the SDK settings. The SDK's lifecycle and component callbacks
 * are registered on the application at the first launch only, which an instance flag tracks.
 */
package com.ixmerex.fan.app.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.events.ApplicationCallback;
import com.belrelia.sdk.ui.activities.flashseats.LoginActivity;
import com.ixmerex.fan.model.realm.FlashSeatsConfiguration;

public class FlashSeatsUtil {

    private static FlashSeatsUtil instance;

    /**
     * Set after the first registration so that later launches do not add the same callback object
     * to the application again.
     */
    private boolean applicationCallbackRegistered;

    private FlashSeatsUtil() {}

    public static FlashSeatsUtil GetInstance() {
        if (instance == null) {
            instance = new FlashSeatsUtil();
        }
        return instance;
    }

    public void launchActivity(
            Context currentActivity,
            Application application,
            FlashSeatsConfiguration configuration
    ) {
        // The credentials are rewritten on every launch, so the latest configuration passed in
        // takes effect.
        Settings.getInstance().setClientId(configuration.getClientId());
        Settings.getInstance().setClientSecret(configuration.getClientSecret());
        if (!applicationCallbackRegistered) {
            application.registerActivityLifecycleCallbacks(ApplicationCallback.getInstance());
            application.registerComponentCallbacks(ApplicationCallback.getInstance());
            applicationCallbackRegistered = true;
        }
        // the login screen goes on to the member's events, at once when a member is logged in
        currentActivity.startActivity(new Intent(currentActivity, LoginActivity.class));
    }

    public void setEnvironment() {
    }
}
