/*
 * Sits between a transfer details screen and a TransferDetailsLoader. It reads the host and
 * Archtics access tokens from the arguments, starts host or Archtics detail loads, and forwards
 * the loader's results and errors to the listener. setListener must come before any load, and
 * clearState releases the loader and the context.
 */
package com.dranotix.presencesdk.transfer;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public final class TmxTransferDetailsPresenter {
    private Context context;
    private TmxTransferDetailsListener listener;
    private TransferDetailsLoader detailsLoader;
    private String hostAccessToken;
    private String archticsAccessToken;

    public TmxTransferDetailsPresenter(Context context,Bundle arguments) {
        this.context = context;
        if (arguments != null){
            hostAccessToken = arguments.getString("host_access_token");
            archticsAccessToken = arguments.getString("archtics_access_token");
        }
        if (context != null) {
            // Without a context there is no loader, and every later load request does nothing.
            detailsLoader = new TransferDetailsLoader(context, this);
        }
    }

    String getHostAccessToken(){
        return hostAccessToken;
    }

    String getArchticsAccessToken() {
        return archticsAccessToken;
    }

    public void getTransferDetailsHost(List<String> ticketIdList) {
        // Throws a RuntimeException if setListener was never called or clearListener has run
        // since.
        requireListener(listener);

        if (detailsLoader != null) {
            detailsLoader.loadHostTransferDetails(ticketIdList);
        }
    }

    public void getTransferDetailsArchtics(String transferId) {
        requireListener(listener);

        if (detailsLoader != null) {
            detailsLoader.loadArchticsTransferDetails(transferId);
        }
    }

    public void setListener(TmxTransferDetailsListener listener) {
        // Rejects null here, so clearing the listener has to go through clearListener.
        requireListener(listener);
        this.listener = listener;
    }

    void clearListener(){
        listener = null;
    }

    private void requireListener(TmxTransferDetailsListener listener) {
        if (listener == null)
            throw new RuntimeException("Caller must implement interface, TmxTransferDetailsListener");
    }

    /**
     * After this, load requests do nothing; the listener stays set until clearListener is called.
     */
    public void clearState(){
        if (detailsLoader != null){
            detailsLoader.release();
            detailsLoader = null;
        }
        context = null;
    }

    void notifyDetailsError(int responseCode, String response){
        // Errors and results that arrive after clearListener are dropped.
        if (listener != null){
            listener.onDetailsError(responseCode, response);
        }
    }

    void notifyDetailsResponse(List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> detailItems){
        if (listener != null) {
            listener.onDetailsResponse(detailItems);
        }
    }
}
