/*
 * Receives what a TmxTransferDetailsPresenter loads: the transfer details, or the error's response
 * code and text.
 */
package com.dranotix.presencesdk.transfer;

import java.util.List;

public interface TmxTransferDetailsListener {
    void onDetailsResponse(List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> detailItems);

    void onDetailsError(int responseCode, String response);
}
