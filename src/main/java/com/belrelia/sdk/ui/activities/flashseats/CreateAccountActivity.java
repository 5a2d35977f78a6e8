/*
 * Collects name, email, password and phone for a new FlashSeats account and passes them to
 * UserManager.createAccount. While the request runs, a progress bar blocks input. On success the
 * activity opens the Intent stored under loginRedirectType, or MyEventsActivity when none was
 * given, and then closes. On failure it shows the first error message returned.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belrelia.sdk.core.events.flashseats.OnCreateAccountListener;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.LoginResponse;
import com.belrelia.sdk.core.models.flashseats.User;
import com.belrelia.sdk.ui.R;

/**
 * Creates a FlashSeats account; once created the member is signed in and the screen that asked
 * for it (extra "loginRedirectType", else the events) opens.
 */
public class CreateAccountActivity extends FlashSeatsActivity {

    private EditText txtFirstName;
    private EditText txtLastName;
    private EditText txtEmailAddress;
    private EditText txtPassword;
    private EditText txtPhoneNumber;
    private TextView txtErrorMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_seats_create_account);
        txtFirstName = findViewById(R.id.txtFirstName);
        txtLastName = findViewById(R.id.txtLastName);
        txtEmailAddress = findViewById(R.id.txtEmailAddress);
        txtPassword = findViewById(R.id.txtPassword);
        txtPhoneNumber = findViewById(R.id.txtPhoneNumber);
        txtErrorMessage = findViewById(R.id.txtErrorMessage);
        Button btnCreateAccount = findViewById(R.id.btnCreateAccount);
        btnCreateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createAccount();
            }
        });
    }

    private void createAccount() {
        // Hides any error from an earlier attempt before sending, so a stale message is not left
        // showing while the new request runs.
        txtErrorMessage.setVisibility(View.GONE);
        // Blocks input so the button cannot send a second request while the first is pending.
        showProgressBarWithOutUserInteraction(R.id.progress_bar);
        // Field values are sent as typed, with no trimming or checks here, in the order email,
        // password, first name, last name, phone.
        UserManager.getInstance().createAccount(txtEmailAddress.getText().toString(), txtPassword.getText().toString(),
                txtFirstName.getText().toString(), txtLastName.getText().toString(), txtPhoneNumber.getText().toString(),
                new OnCreateAccountListener() {
                    @Override
                    public void onAccountCreationSuccess(User user) {
                        hideProgressBarWithInteraction(R.id.progress_bar);
                        // The redirect is an Intent carried as a Parcelable extra, so a caller can
                        // send the user on to the screen that asked for sign-in.
                        Intent redirect = getIntent().getParcelableExtra("loginRedirectType");
                        startActivity(redirect != null ? redirect : new Intent(CreateAccountActivity.this, MyEventsActivity.class));
                        // Removes this screen from the back stack, so Back from the next screen
                        // does not return to the filled-in form.
                        finish();
                    }

                    @Override
                    public void onAccountCreationFailure(LoginResponse loginResponse) {
                        hideProgressBarWithInteraction(R.id.progress_bar);
                        txtErrorMessage.setVisibility(View.VISIBLE);
                        // Only the first of the returned messages is shown.
                        txtErrorMessage.setText(loginResponse.errorMessages[0]);
                    }
                });
    }
}
