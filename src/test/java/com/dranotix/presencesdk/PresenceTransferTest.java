/*
 * Opens a team ticket's transfer details and checks the alert's message line by line: recipient,
 * ticket ids, state, and sent and expiry times. It also checks that viewing the details records a
 * last-update time for the transfer.
 */
package com.dranotix.presencesdk;

import static com.dranotix.presencesdk.PresenceScreens.find;
import static com.dranotix.presencesdk.PresenceScreens.screen;
import static com.ixmerex.fan.app.AppScreens.waitFor;
import static com.ixmerex.fan.app.activity.SplashActivityStartTest.visibleText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.dranotix.presencesdk.customui.TmxTimeHelper;
import com.ixmerex.fan.app.activity.TicketmasterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PresenceTransferTest {

    private TicketmasterActivity activity;

    @After
    public void signOut() {
        PresenceScreens.signOutAll(activity);
    }

    @Test
    public void aTeamTicketsTransferShowsItsRecipientTicketsStateAndTimesAsTheSellerAnswersThem() throws Exception {
        activity = PresenceScreens.openTicketScreen();
        activity.findViewById(R.id.presence_sdk_tv_team_name).performClick();
        PresenceScreens.signIn(activity, "pat@example.com", "season-22");
        waitFor(() -> find(screen(activity), "Transfer details") != null);

        // The time is taken before the click, so an update recorded while the click is handled
        // must be at or after it.
        long before = System.currentTimeMillis();
        find(screen(activity), "Transfer details").performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        String text = String.valueOf(shadowOf(details).getMessage());
        // Only the text before "\nUpdated " is compared, because that line's time changes with
        // each run; if the line is missing, indexOf gives -1 and substring throws.
        assertEquals("To Jo Banks (jo@example.com)\nTickets T-3, T-4\nPENDING\nSent 2 h ago, expires in 24 h",
                text.substring(0, text.indexOf("\nUpdated ")));
        // The update time is looked up under the presence_sdk_transfers group and the transfer id
        // X-88.
        assertTrue(TmxTimeHelper.getLastUpdate("presence_sdk_transfers", "X-88") >= before);
        details.dismiss();
    }
}
