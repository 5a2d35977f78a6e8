package com.belrelia.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrelia.sdk.core.enums.Environment;

/**
 * The SDK's settings: the host app's context, and the client's environment, ids and look, read
 * from the SDK's resources (values/belrelia.xml), which a client overrides.
 */
public class Settings {

    private static final String PREFERENCES_NAME = "com.belrelia.sdk.preferences";

    private static Settings instance;

    private Context context;

    public static Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public Environment getApiEnvironment() {
        return Environment.valueOf(context.getString(R.string.belrelia_api_environment));
    }

    public String getClientId() {
        return context.getString(R.string.belrelia_client_id);
    }

    public String getClientSecret() {
        return context.getString(R.string.belrelia_client_secret);
    }

    public String getShortClientId() {
        return context.getString(R.string.belrelia_short_client_id);
    }

    public String getPartnerClientId() {
        return context.getString(R.string.belrelia_partner_client_id);
    }

    /** The value of the Authorization header of every FlashSeats call. */
    public String getFlashSeatsBasicAuth() {
        return context.getString(R.string.belrelia_flashseats_basic_auth);
    }

    public boolean getEnableFlashSeatsMarketPlace() {
        return context.getResources().getBoolean(R.bool.belrelia_enable_flashseats_marketplace);
    }

    public boolean getHasCustomToolBarTheme() {
        return getToolbarStyle() != 0;
    }

    /** The client's toolbar theme; 0 keeps the activity's own. */
    public int getToolbarStyle() {
        return context.getResources().getInteger(R.integer.belrelia_toolbar_style);
    }

    public int getClientLogo() {
        return R.drawable.belrelia_client_logo;
    }

    /** Whether the SDK is set up in the host app, so that its launch may be tracked. */
    public boolean getSDKInstalledStatus() {
        return context != null;
    }
}
