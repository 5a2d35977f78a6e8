/*
 * Reports connectivity from the system ConnectivityManager, using the context held by Settings.
 */
package com.belrelia.sdk.core.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belrelia.sdk.core.Settings;

/**
 * Whether the device has a network connection now.
 */
public class ConnectionManager {

    private static ConnectionManager instance;

    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) Settings.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No manager and no active network both count as offline, and a network that is only
        // connecting also reads false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
