/*
 * PurchaseOrderSummaryFragment calls this with true once buyer fees are shown and with false when
 * fetching them fails.
 */
package com.belrelia.sdk.ui.listeners;

public interface PurchaseOrderSummayListener {
    void onResult(boolean success);
}
