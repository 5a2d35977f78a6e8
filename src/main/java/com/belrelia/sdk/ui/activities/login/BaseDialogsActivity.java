/*
 * Gives subclasses one shared loading dialog and a one-button error alert.
 */
package com.belrelia.sdk.ui.activities.login;

import android.app.ProgressDialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.belrelia.sdk.ui.R;

/**
 * A screen that shows its work as a progress dialog and its errors as an alert.
 */
public class BaseDialogsActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public void showLoading() {
        // The dialog is built once and reused, so repeated calls show the same non-cancellable
        // dialog rather than stacking new ones.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.txt_loading));
        }
        progressDialog.show();
    }

    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void displayErrorMessage(String message) {
        // Each call builds a new alert; the OK button has no listener, so it only closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
