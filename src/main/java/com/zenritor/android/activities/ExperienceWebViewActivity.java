/*
 * Extends the basic web view screen with device features for the page it hosts. It turns on
 * WebView debugging from a manifest flag, installs the JavaScript bridge, and routes two
 * activity-result request codes to the view's barcode handler. It also requests location and
 * camera permissions, and can send the user to the system write-settings screen. A static flag
 * links that settings request to onResume, so brightness is toggled once the user comes back with
 * the permission granted. Refresh controls are hidden.
 */
package com.zenritor.android.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenritor.android.integration.zxing.integrator.IntentIntegrator;
import com.zenritor.android.modules.BrightnessModule;
import com.zenritor.android.views.ExperienceWebView;

public class ExperienceWebViewActivity extends BasicWebViewActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback {

    private static final String TAG = "ExpWebViewActivity";
    /**
     * Static, so it is shared by every instance. It is set only by hasSettingsWritePermission and
     * cleared on the next onResume, whether or not the permission was granted.
     */
    private static boolean tryToggleOnResume = false;
    /**
     * Request codes that tell the two permission callbacks apart in onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 0x39a;
    private static final int LOCATION_PERMISSION_REQUEST = 0xdb;

    @Override
    public void onResume() {
        super.onResume();

        if (tryToggleOnResume) {
            if (canWriteSystemSettings()) {
                new BrightnessModule(this).toggleBrightness();
            }
            tryToggleOnResume = false;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: the parent creates webView here and already starts loading the page
        // through onNewIntent.
        super.onCreate(savedInstanceState);

        try {
            // The flag defaults to false when the key is absent or the meta-data is null.
            Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData;
            boolean debugEnabled = metaData != null && metaData.getBoolean("experience_web_view_debug", false);
            ExperienceWebView.setWebContentsDebuggingEnabled(debugEnabled);
        } catch (PackageManager.NameNotFoundException e) {
        }

        webView.setupJavascriptBridge();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bridge's location module waits for a fix; none may come before this screen closes.
        webView.stopLocationUpdates();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes go to the same barcode handler, which receives the code to tell them
        // apart. Other codes are ignored and super is not called.
        if (requestCode == 0) {
            webView.handleBarcodeActivityResult(requestCode, resultCode, data);
        } else if (requestCode == IntentIntegrator.REQUEST_CODE) {
            webView.handleBarcodeActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected boolean shouldShowControls() { return false; }

    public void requestLocationPermission() {
        if (!hasLocationPermission()) {
            // Below Android M, permissions are granted at install and this method does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this,
                        new String[]{ Manifest.permission.ACCESS_FINE_LOCATION },
                        LOCATION_PERMISSION_REQUEST);
            }
        }
    }

    public void requestCameraPermission() {
        if (!hasCameraPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this,
                        new String[]{ Manifest.permission.CAMERA },
                        CAMERA_PERMISSION_REQUEST);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean canWriteSystemSettings() {
        boolean canWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS)
                == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime write-settings permission exists only from M onward, so older versions
            // report the install-time grant here.
            canWrite = Settings.System.canWrite(getApplicationContext());
        }
        return canWrite;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasSettingsWritePermission() {
        boolean validPermissions = canWriteSystemSettings();

        // When the permission is missing, this opens the system settings page for this package and
        // arms the flag. The caller still gets false now, and the brightness toggle happens in
        // onResume after the user returns.
        if (!validPermissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            settingsIntent.setData(Uri.parse("package:" + getPackageName()));
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(settingsIntent);
            tryToggleOnResume = true;
        }

        return validPermissions;
    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST:
                // An empty result array means the request was interrupted, and it is treated as a
                // denial. Both cases only log.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "Score, we can track you now! Location permission granted.");
                } else {
                    Log.d(TAG, "Mutombo says no no no! Location permissions denied!");
                }
                break;
            case CAMERA_PERMISSION_REQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "Score, we scan barcodes! Camera permission granted.");
                } else {
                    Log.d(TAG, "Manual labor :(.  Camera permission denied.");
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
