/*
 * Runs the runtime permission flow for one activity. checkAndRequestPermission records the
 * permission and callback, looks up its message and request code, and then reports true at once if
 * the permission is already granted. Otherwise it either shows an explanatory OK/Cancel dialog or
 * asks the system directly. The host activity must forward its permission results to
 * onRequestPermissionResult so the callback learns the outcome. Only one request can be pending,
 * because the fields hold a single permission and callback.
 */
package com.belrelia.sdk.ui.manager;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.ui.Constants;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.listeners.PermissionCallback;
import com.belrelia.sdk.ui.utilities.Alert;

public class PermissionManager implements DialogInterface.OnClickListener {
    private Activity activity;
    private String requestedPermission;
    private PermissionCallback callback;
    private int messageResourceId;
    private int requestCodeId;

    public PermissionManager(Activity activity) {
        this.activity = activity;

    }

    public void checkAndRequestPermission(String permission, PermissionCallback callback) {
        this.requestedPermission = permission;
        this.callback = callback;
        // Must run before the grant check so the message and request code are set before any
        // dialog or system request uses them.
        getPermissionData(this.requestedPermission);
        if (isPermissionEnabled(this.requestedPermission)) {
            callback.onResult(true);
        } else {
            this.requestPermission();
        }
    }

    public boolean isPermissionEnabled(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // When a rationale is suggested (the user denied the permission before), this shows the
        // OK/Cancel dialog with this object handling both buttons; otherwise it goes straight to
        // the system prompt.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, requestedPermission)) {

            Alert.showMessageOKCancel(messageResourceId, activity, this, this);
        } else {
            this.activityRequestPermission();
        }
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // OK opens the system prompt; Cancel finishes the activity without calling the callback.
        // Analytics is tracked for either button.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            ActivityCompat.requestPermissions(activity, new String[]{requestedPermission}, requestCodeId);
        } else if (i == DialogInterface.BUTTON_NEGATIVE) {
            activity.finish();
        }

        AnalyticsManager.getInstance().trackDevicePermissions();
    }

    private void activityRequestPermission() {

        ActivityCompat.requestPermissions(activity, new String[]{requestedPermission}, requestCodeId);

    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {

        // A different request code or an empty result array, which happens when the prompt is
        // interrupted, is reported as false. Only the first entry is checked because exactly one
        // permission is requested.
        if (requestCode == requestCodeId && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true);
        } else {
            // Permission denied
            callback.onResult(false);
        }


    }

    private void getPermissionData(String permission) {
        // Contacts maps to code 100, and both location permissions map to 101; any other
        // permission leaves both fields at their previous values.
        switch (permission) {
            case Manifest.permission.READ_CONTACTS:
                messageResourceId = R.string.contact_permissions_message;
                requestCodeId = Constants.Permissions.CONTACT_PERMISSION_REQUEST_CODE;
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                messageResourceId = R.string.location_permissions_message;
                requestCodeId = Constants.Permissions.LOCATION_PERMISSION_REQUEST_CODE;
                break;
        }


    }
}
