/*
 * Callback reporting a selected position together with the FilterType it belongs to.
 */
package com.ixmerex.fan.app.adapter;

import com.ixmerex.fan.app.model.FilterType;

/**
 * Listener interface for on item selected
 */
public interface OnSelectedListener {
    void onSelected(int position, FilterType filterType);
}
