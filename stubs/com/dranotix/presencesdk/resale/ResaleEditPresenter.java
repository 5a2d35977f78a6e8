/*
 * Stand-in for the ticket-presence SDK's resale edit presenter (it would ask the ticket seller's
 * resale service to change or delete a listing; that service is not rebuilt here, see PresenceSDK).
 * The stand-in holds no tickets and so no listings: deleting one tells the listener that nothing
 * was cancelled, and closes the sheet.
 */
package com.dranotix.presencesdk.resale;

import android.os.Bundle;

public class ResaleEditPresenter {

    private TmxEditResaleView view;
    private TmxCancelResaleListener cancelListener;

    public ResaleEditPresenter(Bundle arguments) {
    }

    public void attachView(TmxEditResaleView view) {
        this.view = view;
    }

    public void setCancelResaleListener(TmxCancelResaleListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void deleteListing() {
        if (cancelListener != null) {
            cancelListener.onCancelResale(false, "No such listing");
        }
        view.dismiss();
    }
}
