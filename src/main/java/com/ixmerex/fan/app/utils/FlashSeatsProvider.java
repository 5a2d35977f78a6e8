/*
 * Extends the Flash Seats SDK content provider so that it receives the app's authority and context
 * at startup, and on first run wipes the SDK's local database once.
 */
package com.ixmerex.fan.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.preference.PreferenceManager;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.database.provider.AXSContentProvider;

import logging.AppLogger;

public class FlashSeatsProvider extends AXSContentProvider {

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        // These are set before super.attachInfo because the framework calls onCreate from inside
        // it, and the SDK needs its authority and context by then.
        setProviderAuthority(info.authority);
        Settings.getInstance().setContext(context);
        super.attachInfo(context, info);
    }

    @Override
    public boolean onCreate() {
        // delete the AXS SDK database once, if it hasn't been done
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        if (!preferences.getBoolean("deleted_axs_database", false)) {
            try {
                getContext().deleteDatabase("axs_sdk_db");
            } catch (Exception ex) {
                AppLogger.e("Unable to delete database: " + ex.getMessage());
            }
            // The flag is written even when deletion threw, so a failed delete is never retried;
            // commit writes synchronously before super.onCreate runs.
            preferences.edit().putBoolean("deleted_axs_database", true).commit();
        }
        return super.onCreate();
    }

}
