/*
 * Selection callback that adds an arena notification carrying only the selected position.
 */
package com.ixmerex.fan.app.adapter;

/**
 * Listener interface for on arena selected
 */
public interface OnArenaSelectedListener extends OnSelectedListener {
    void onArenaSelected(int position);
}
