/*
 * Shows a confirmation message that includes the email passed through createIntent. The up arrow
 * and the OK button both just close the screen without setting a result.
 */
package com.belrelia.sdk.ui.activities.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrelia.sdk.ui.R;

public class ConfirmationActivity extends AppCompatActivity {

    private static final String EMAIL_EXTRA = "email";

    public static Intent createIntent(Context context, String email) {
        return new Intent(context, ConfirmationActivity.class)
                .putExtra(EMAIL_EXTRA, email);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);

        // Needs a theme that supplies an action bar for the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView messageText = (TextView) findViewById(R.id.message_text);
        // Read under the same key createIntent writes, then formatted into the
        // confirmation_message string.
        String email = getIntent().getStringExtra(EMAIL_EXTRA);
        messageText.setText(getString(R.string.confirmation_message, email));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onOkClick(View v) {
        finish();
    }

}
