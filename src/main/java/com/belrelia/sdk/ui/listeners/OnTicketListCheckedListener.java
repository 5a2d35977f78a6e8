/*
 * Callback that receives the position of a ticket row that was checked.
 */
package com.belrelia.sdk.ui.listeners;

public interface OnTicketListCheckedListener {
    void onTicketRowChecked(int position);
}
