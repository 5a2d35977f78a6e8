/*
 * Shows a two-button message dialog built from a string resource, with separate listeners for OK
 * and Cancel.
 */
package com.belrelia.sdk.ui.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class Alert {
    public static void showMessageOKCancel(int messageResourceId, Activity act, DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener cancelClickListener) {
        // With a null activity nothing is shown and neither listener is ever called.
        if (act != null) {
            new AlertDialog.Builder(act).setMessage(act.getString(messageResourceId)).setPositiveButton("OK", okClickListener).setNegativeButton("Cancel", cancelClickListener).create().show();
        }
    }
}
