/*
 * Names the three kinds of list rows: header, row and footer.
 */
package com.belrelia.sdk.ui.enums;

public enum RecyclerViewRowType {
    HEADER,
    ROW,
    FOOTER
}
