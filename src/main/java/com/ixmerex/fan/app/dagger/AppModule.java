/*
 * Holds the application object and hands out both it and its default SharedPreferences; the two
 * AppModule factories wrap these methods.
 */
package com.ixmerex.fan.app.dagger;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixmerex.fan.app.MainApplication;

public class AppModule {
    private MainApplication app;

    public AppModule(MainApplication app) {
        this.app = app;
    }

    public MainApplication providesApplication() {
        return this.app;
    }

    /**
     * Looks the preferences up again from the held application on each call.
     */
    public SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }
}
