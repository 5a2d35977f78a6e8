/*
 * Stand-in for the ticket-presence SDK's resale dialog (listing tickets for resale at a price
 * through the ticket seller's resale service, which is not rebuilt here; see PresenceSDK): a plain
 * dialog that says so.
 */
package com.dranotix.presencesdk.resale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class TmxResaleDialogView extends DialogFragment {

    public static TmxResaleDialogView newInstance(Bundle args) {
        TmxResaleDialogView dialog = new TmxResaleDialogView();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("Resale is not available here.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
