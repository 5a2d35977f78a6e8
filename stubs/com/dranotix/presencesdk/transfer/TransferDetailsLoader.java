/*
 * Stand-in for the ticket-presence SDK's transfer details loader: it asks the ticket seller's
 * transfer service (the stand-in server's /presence/transfers, see PresenceSDK.call) for the
 * transfers of the host tickets asked for, or for a team (Archtics) transfer by id, with the
 * presenter's access token, notes each loaded transfer's update time (TmxTimeHelper, storage
 * "presence_sdk_transfers", keyed by transfer id) and hands the details or the error to the
 * presenter. Nothing is answered after release.
 */
package com.dranotix.presencesdk.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.dranotix.presencesdk.PresenceSDK;
import com.dranotix.presencesdk.customui.TmxTimeHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class TransferDetailsLoader {

    private final Context context;
    private TmxTransferDetailsPresenter presenter;

    public TransferDetailsLoader(Context context, TmxTransferDetailsPresenter presenter) {
        this.context = context.getApplicationContext();
        this.presenter = presenter;
    }

    public void loadHostTransferDetails(List<String> ticketIds) {
        load("transfers?ticketIds=" + TextUtils.join(",", ticketIds), presenter.getHostAccessToken());
    }

    public void loadArchticsTransferDetails(String transferId) {
        load("transfers/" + transferId, presenter.getArchticsAccessToken());
    }

    private void load(String path, String token) {
        PresenceSDK.call(context, "GET", path, token, null, (code, answer) -> {
            if (presenter == null) {
                return;
            }
            if (code != HttpURLConnection.HTTP_OK) {
                presenter.notifyDetailsError(code, answer.optString("error"));
                return;
            }
            List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> items = new ArrayList<>();
            JSONArray transfers = answer.optJSONArray("list");
            for (int i = 0; i < transfers.length(); i++) {
                JSONObject transfer = transfers.optJSONObject(i);
                TmxTransferDetailsResponseBody.TmxTransferDetailItem item = new TmxTransferDetailsResponseBody.TmxTransferDetailItem();
                item.mTransferId = transfer.optString("id");
                item.mRecipientName = transfer.optString("recipient");
                item.mRecipientEmail = transfer.optString("recipientEmail");
                item.mTicketIds = new ArrayList<>();
                for (int t = 0; t < transfer.optJSONArray("ticketIds").length(); t++) {
                    item.mTicketIds.add(transfer.optJSONArray("ticketIds").optString(t));
                }
                item.mState = transfer.optString("state");
                item.mSentTime = transfer.optLong("sent");
                item.mExpiryTime = transfer.optLong("expires");
                TmxTimeHelper.logLastUpdate("presence_sdk_transfers", item.mTransferId);
                items.add(item);
            }
            presenter.notifyDetailsResponse(items);
        });
    }

    public void release() {
        presenter = null;
    }
}
