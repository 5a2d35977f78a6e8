/*
 * Stand-in for the ticket-presence SDK's resale edit presenter: it asks the ticket seller's resale
 * service (the stand-in server's /presence/, see PresenceSDK.call) to delete the listing its
 * arguments name ("listing_id", with the member's "access_token"), tells the listener whether it
 * was cancelled, and closes the sheet.
 */
package com.dranotix.presencesdk.resale;

import android.os.Bundle;

import com.dranotix.presencesdk.PresenceSDK;

import java.net.HttpURLConnection;

public class ResaleEditPresenter {

    private final Bundle arguments;
    private TmxEditResaleView view;
    private TmxCancelResaleListener cancelListener;

    public ResaleEditPresenter(Bundle arguments) {
        this.arguments = arguments == null ? new Bundle() : arguments;
    }

    public void attachView(TmxEditResaleView view) {
        this.view = view;
    }

    public void setCancelResaleListener(TmxCancelResaleListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void deleteListing() {
        PresenceSDK.call(view.requireContext(), "DELETE", "listings/" + arguments.getString("listing_id"),
                arguments.getString("access_token"), null, (code, answer) -> {
                    if (cancelListener != null) {
                        cancelListener.onCancelResale(code == HttpURLConnection.HTTP_OK, answer.optString("error"));
                    }
                    view.dismiss();
                });
    }
}
