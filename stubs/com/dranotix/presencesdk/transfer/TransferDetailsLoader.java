/*
 * Stand-in for the ticket-presence SDK's transfer details loader (it would fetch the details of
 * ticket transfers from the ticket seller's service, which is not rebuilt here; see PresenceSDK).
 * The stand-in holds no tickets and so no transfers: a host load answers the details of none of
 * the tickets asked for, an Archtics load answers that the transfer is not found. Nothing is
 * answered after release.
 */
package com.dranotix.presencesdk.transfer;

import android.content.Context;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class TransferDetailsLoader {

    private TmxTransferDetailsPresenter presenter;

    public TransferDetailsLoader(Context context, TmxTransferDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public void loadHostTransferDetails(List<String> ticketIds) {
        if (presenter != null) {
            presenter.notifyDetailsResponse(new ArrayList<TmxTransferDetailsResponseBody.TmxTransferDetailItem>());
        }
    }

    public void loadArchticsTransferDetails(String transferId) {
        if (presenter != null) {
            presenter.notifyDetailsError(HttpURLConnection.HTTP_NOT_FOUND, "Transfer " + transferId + " not found");
        }
    }

    public void release() {
        presenter = null;
    }
}
