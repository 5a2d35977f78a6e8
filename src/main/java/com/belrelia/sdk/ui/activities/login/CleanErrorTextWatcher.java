/*
 * Clears a TextInputLayout's error as soon as its text changes, so a validation message goes away
 * once the user edits the field.
 */
package com.belrelia.sdk.ui.activities.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public class CleanErrorTextWatcher implements TextWatcher {

    private TextInputLayout view;

    public CleanErrorTextWatcher(TextInputLayout view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, deletions included; null removes the error.
        view.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {}

}
