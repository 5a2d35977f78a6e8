/*
 * Handles password reset with a presenter. The email field is prefilled from EMAIL_EXTRA, and a
 * reset tap hands its current text to ForgotPasswordPresenter. The presenter calls back
 * showLoading, hideLoading, displayErrorMessage or goSuccessScreen. This class defines only
 * goSuccessScreen, so the loading and error methods come from BaseDialogsActivity.
 */
package com.belrelia.sdk.ui.activities.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.belrelia.sdk.ui.R;

public class ForgotPasswordActivity extends  BaseDialogsActivity implements ForgotPasswordMvpView {

    public static final String EMAIL_EXTRA = "email";

    private EditText emailEdit;
    private ForgotPasswordPresenter presenter;

    public static Intent createIntent(Context context, String email) {
        return new Intent(context, ForgotPasswordActivity.class)
                .putExtra(EMAIL_EXTRA, email);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        emailEdit = (EditText) findViewById(R.id.email_edit);
        // A missing extra leaves the field empty.
        emailEdit.setText(getIntent().getStringExtra(EMAIL_EXTRA));

        presenter = new ForgotPasswordPresenter();
        // Has to happen before any reset tap, because the presenter calls its view without
        // checking for null.
        presenter.onAttachView(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves the same as the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onResetClick(View v) {
        presenter.resetPassword(emailEdit.getText().toString());
    }


    @Override
    public void goSuccessScreen() {
        // The field is read again at success time, so the confirmation shows its current text,
        // which can differ from the submitted address if it was edited while loading.
        startActivity(ConfirmationActivity.createIntent(this, emailEdit.getText().toString()));
        // Closing this screen means back from the confirmation skips it.
        finish();
    }
}
