/*
 * Sends the typed email address to UserManager.resetPassword and reports the outcome in one text
 * label, with a progress bar blocking input while the request runs.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belrelia.sdk.core.events.flashseats.OnForgotPasswordListener;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.ui.R;

/**
 * Asks FlashSeats to mail the member a new password.
 */
public class ForgotPasswordActivity extends FlashSeatsActivity {

    private EditText txtEmailAddress;
    private TextView txtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_seats_forgot_password);
        txtEmailAddress = findViewById(R.id.txtEmailAddress);
        txtMessage = findViewById(R.id.txtMessage);
        Button btnResetPassword = findViewById(R.id.btnResetPassword);
        btnResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetPassword();
            }
        });
    }

    private void resetPassword() {
        // Read once and kept final, so the success callback puts the address that was sent into
        // the confirmation, even if the field is edited meanwhile.
        final String email = txtEmailAddress.getText().toString();
        showProgressBarWithOutUserInteraction(R.id.progress_bar);
        UserManager.getInstance().resetPassword(email, new OnForgotPasswordListener() {
            @Override
            public void onForgotPasswordSuccess(Object response) {
                hideProgressBarWithInteraction(R.id.progress_bar);
                // The confirmation string takes the email as its format argument.
                txtMessage.setText(getString(R.string.confirmation_message, email));
            }

            @Override
            public void onForgotPasswordFailure(Exception exception) {
                hideProgressBarWithInteraction(R.id.progress_bar);
                // On failure the exception's message replaces any earlier confirmation in the same
                // label.
                txtMessage.setText(exception.getMessage());
            }
        });
    }
}
