/*
 * Checks sign-in to the team account on the presence screen. A wrong password raises an
 * AuroraErrorModalView that closes on OK. The right password shows the member's tickets and email.
 * Signing out then brings up the sign-in form for the app's own account, which
 * TicketmasterActivity's listener shows.
 */
package com.dranotix.presencesdk;

import static com.dranotix.presencesdk.PresenceScreens.find;
import static com.dranotix.presencesdk.PresenceScreens.screen;
import static com.ixmerex.fan.app.AppScreens.waitFor;
import static com.ixmerex.fan.app.activity.SplashActivityStartTest.visibleText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dranotix.presencesdk.auroramodal.AuroraErrorModalView;
import com.ixmerex.fan.app.activity.TicketmasterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PresenceSignInTest {

    private TicketmasterActivity activity;

    @After
    public void signOut() {
        PresenceScreens.signOutAll(activity);
    }

    @Test
    public void theTeamAccountRefusesAWrongPasswordInAnErrorModalThenSignsInAndSigningOutLeadsToTheHostSignIn() throws Exception {
        activity = PresenceScreens.openTicketScreen();
        activity.findViewById(R.id.presence_sdk_tv_team_name).performClick();

        PresenceScreens.signIn(activity, "pat@example.com", "season-21");
        // The modal is waited for by its type, because it appears only once the sign-in answer has
        // come back.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AuroraErrorModalView);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(visibleText(error.getWindow().getDecorView()).contains("The email or password is not right."));
        find(error.getWindow().getDecorView(), "OK").performClick();
        // OK must dismiss the modal so that the second attempt can use the form behind it.
        assertFalse(error.isShowing());

        PresenceScreens.signIn(activity, "pat@example.com", "season-22");
        // The seat line appears only after the tickets have loaded, so it is waited for before the
        // account email is checked.
        waitFor(() -> visibleText(screen(activity)).contains("Owls vs Bears: section 210, row F, seat 12"));
        assertTrue(visibleText(screen(activity)).contains("Signed in as pat@example.com"));

        // TicketmasterActivity's listener answers the sign-out with the seller's own sign-in.
        find(screen(activity), "Sign out").performClick();
        String appName = activity.getString(com.ixmerex.fan.app.R.string.app_name);
        // visibleText output begins with a separator, so the expected prefix starts with " | ";
        // the first texts on the screen must be the heading naming the app and then "Sign in".
        assertTrue(visibleText(screen(activity)).startsWith(" | Sign in to " + appName + " | Sign in"));
    }
}
