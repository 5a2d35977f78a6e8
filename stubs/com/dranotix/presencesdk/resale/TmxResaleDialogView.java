/*
 * Stand-in for the ticket-presence SDK's resale dialog. In edit mode ("is_resale_edit") it asks
 * for the listing's new price per ticket and sends it to the ticket seller's resale service (see
 * PresenceSDK.call); once the service keeps it, the edit sheet that opened it closes and the event
 * list is shown again; a refusal is shown in an AuroraErrorModalView. Listing tickets anew is not
 * stood in for: the dialog says so.
 */
package com.dranotix.presencesdk.resale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dranotix.presencesdk.PresenceSDK;
import com.dranotix.presencesdk.auroramodal.AuroraErrorModalView;

import java.net.HttpURLConnection;

public class TmxResaleDialogView extends DialogFragment {

    public static TmxResaleDialogView newInstance(Bundle args) {
        TmxResaleDialogView dialog = new TmxResaleDialogView();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = requireArguments();
        if (!args.getBoolean("is_resale_edit")) {
            return new AlertDialog.Builder(requireContext())
                    .setMessage("Resale is not available here.")
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
        final Context context = requireContext();
        final Fragment sheet = getTargetFragment();
        final EditText price = new EditText(context);
        price.setHint("Price per ticket");
        price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        return new AlertDialog.Builder(context)
                .setTitle("Edit price per ticket")
                .setView(price)
                .setPositiveButton("Save", (dialog, which) -> PresenceSDK.call(context, "PUT",
                        "listings/" + args.getString("listing_id"), args.getString("access_token"),
                        "{\"price\":" + (price.getText().length() == 0 ? "0" : price.getText()) + "}", (code, answer) -> {
                            if (code != HttpURLConnection.HTTP_OK) {
                                AuroraErrorModalView error = new AuroraErrorModalView(context);
                                error.setTitle("The price was not changed");
                                error.setText(answer.optString("error"));
                                error.addButton("OK", AuroraErrorModalView.AuroraButtonStyle.COLOR);
                                error.show();
                                return;
                            }
                            if (sheet instanceof DialogFragment) {
                                ((DialogFragment) sheet).dismiss();
                            }
                            PresenceSDK.getPresenceSDK(context).showEventList();
                        }))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
