/*
 * Callback that receives whether a form field is valid after it changes.
 */
package com.belrelia.sdk.ui.listeners;

public interface OnFormFieldChangeListener {
    void onFieldChange(boolean isValid);
}
