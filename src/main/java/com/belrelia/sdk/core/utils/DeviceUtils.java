/*
 * Reads device and app facts through Android system services, always from the Context held by the
 * Settings singleton, which must already hold a context before any of these run. It reports the
 * package info, OS release, SIM operator name, whether Bluetooth and location services are on, and
 * the ANDROID_ID value.
 */
package com.belrelia.sdk.core.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.belrelia.sdk.core.Settings;

public class DeviceUtils {

    public static String TAG = "DeviceUtils";

    public static PackageInfo getPackageInfo()
    {
        // Stays null when the package manager cannot find this app's own package name, so callers
        // must handle a null result.
        PackageInfo pInfo = null;

        try
        {
            Context context = Settings.getInstance().getContext();
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {

        }

        return pInfo;
    }

    public static String getOperatingSystemVersion() {
        String os = String.format("Android %s", Build.VERSION.RELEASE);
        return os;
    }

    public static String getNetworkCarrier() {
        TelephonyManager manager = (TelephonyManager) Settings
                .getInstance()
                .getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getSimOperatorName();
        return carrierName;
    }

    public static boolean isBluetoothEnabled() {
        // Starts true, so a device with no Bluetooth adapter is reported as enabled; only an
        // existing adapter that is switched off gives false.
        boolean result = true;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Log.d(TAG, "Device does not support Bluetooth");
        } else {
            if (!mBluetoothAdapter.isEnabled()) {
                result = false;
            }
        }
        return result;
    }

    public static boolean isLocationServiceEnabled() {
        Context context = Settings.getInstance().getContext();
        // Defaults to off, so if the LOCATION_MODE setting cannot be read the method reports
        // location as disabled.
        int locationMode = android.provider.Settings.Secure.LOCATION_MODE_OFF;
        boolean locationEnabled;

        // From KitKat on, the single LOCATION_MODE value decides. Earlier releases store the
        // allowed providers as text, which counts as enabled whenever it is non-empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = android.provider.Settings.Secure.getInt(context.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE);

            } catch (android.provider.Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            locationEnabled = locationMode != android.provider.Settings.Secure.LOCATION_MODE_OFF;
            return locationEnabled;

        } else {
            String locationProviderSetting = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure
                    .LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviderSetting);
        }
    }

    public static String getDeviceId() {
        Context context = Settings.getInstance().getContext();

        String id = android.provider.Settings.Secure.getString(
                context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        return id;
    }

}
