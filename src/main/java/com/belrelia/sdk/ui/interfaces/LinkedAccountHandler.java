/*
 * Single-method contract through which implementers are asked to refresh their list data.
 */
package com.belrelia.sdk.ui.interfaces;

public interface LinkedAccountHandler {
    void refreshListData();
}
