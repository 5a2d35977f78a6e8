/*
 * Checks ForgotPasswordActivity's form. The activity starts with an address that has no top-level
 * domain. That address and an empty one each raise an AlertDialog with the same message. A full
 * address finishes the activity and starts ConfirmationActivity carrying that address under the
 * extra "email". The form's second child is clicked as its send control.
 */
package com.belrelia.sdk.ui.activities.login;

import static com.belrelia.sdk.ui.activities.MyEventsActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belrelia.sdk.ui.R;
import com.ixmerex.fan.app.AppScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Forgot password: an empty or malformed address is refused with the service's message, a good one confirmed. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Before
    public void start() {
        AppScreens.startTicketingSdk();
    }

    @Test
    public void onlyAWellFormedAddressIsSentTheResetMail() throws Exception {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class,
                ForgotPasswordActivity.createIntent(RuntimeEnvironment.getApplication(), "fan@example")).setup().get();
        // The form is the content view's first child, and its child at index 1 is treated as the
        // submit control, so reordering the layout breaks every click below.
        ViewGroup form = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        EditText email = activity.findViewById(R.id.email_edit);
        for (String wrong : new String[]{"fan@example", ""}) {
            email.setText(wrong);
            form.getChildAt(1).performClick();
            // Waiting for a showing AlertDialog, not just the latest dialog, keeps the refusal
            // dismissed in the previous pass from satisfying the wait.
            await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Please enter a valid email address.", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
            // Dismissing is needed so the next pass has to wait for a new refusal instead of
            // finding this one still showing.
            refused.dismiss();
        }

        email.setText("fan@example.com");
        form.getChildAt(1).performClick();
        // With a well-formed address there is no refusal; the activity finishes after starting the
        // confirmation screen, so the started intent is read once it is finishing.
        await(activity::isFinishing);
        Intent confirmation = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        assertEquals("fan@example.com", confirmation.getStringExtra("email"));
    }
}
