/*
 * Generic row model carrying a row type, untyped row data and a selection flag that starts false.
 * Callers fill the type and data through setters after construction, so both are null until set.
 */
package com.belrelia.sdk.ui.adapters;

import com.belrelia.sdk.ui.enums.RecyclerViewRowType;

public class RecyclerViewRow {

    private RecyclerViewRowType type;
    private Object rowData;
    private boolean selected;

    public RecyclerViewRow() {

        this.selected = false;
    }

    public RecyclerViewRowType getType() {

        return this.type;
    }

    public void setType(RecyclerViewRowType type) {

        this.type = type;
    }

    public Object getRowData() {

        return this.rowData;
    }

    public void setRowData(Object rowData) {

        this.rowData = rowData;
    }

    public boolean isSelected() {

        return this.selected;
    }

    public void setSelected(boolean selected) {

        this.selected = selected;
    }
}
