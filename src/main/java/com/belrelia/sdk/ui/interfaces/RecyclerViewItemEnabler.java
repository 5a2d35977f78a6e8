/*
 * Lets an implementer report enabled state per position, or for all items.
 */
package com.belrelia.sdk.ui.interfaces;

public interface RecyclerViewItemEnabler {
    boolean getItemEnabled(int position);

    boolean isAllItemsEnabled();
}
