/*
 * Walks through the presence account switcher. After signing in as the host member, the test picks
 * the row offering to log in to the app's team account and signs in there. It then switches to a
 * related account and back to the host by clicking rows found by their labels. Each step is
 * confirmed by waiting for that account's tickets or names to appear. The @After step signs out of
 * every account still signed in.
 */
package com.dranotix.presencesdk;

import static com.dranotix.presencesdk.PresenceScreens.find;
import static com.dranotix.presencesdk.PresenceScreens.screen;
import static com.ixmerex.fan.app.AppScreens.waitFor;
import static com.ixmerex.fan.app.activity.SplashActivityStartTest.visibleText;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.ixmerex.fan.app.activity.TicketmasterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PresenceAccountSwitchTest {

    private TicketmasterActivity activity;

    @After
    public void signOut() {
        PresenceScreens.signOutAll(activity);
    }

    @Test
    public void theHostMemberAddsTheTeamAccountThenSwitchesToARelatedTeamAccountAndBackToTheHost() throws Exception {
        activity = PresenceScreens.openTicketScreen();
        activity.findViewById(R.id.presence_sdk_ib_ticketmaster_logo).performClick();
        PresenceScreens.signIn(activity, "pat@example.com", "owls-host-1");
        // The row text is built from the app_name string resource, so it follows whatever name the
        // app is given.
        String addTeam = "Log in to " + activity.getString(com.ixmerex.fan.app.R.string.app_name) + " account";
        waitFor(() -> find(screen(activity), addTeam) != null);

        row(find(screen(activity), addTeam)).performClick();
        PresenceScreens.signIn(activity, "pat@example.com", "season-22");
        waitFor(() -> visibleText(screen(activity)).contains("Owls vs Bears") && find(screen(activity), "Sam Rivers") != null);
        // Once the team account is linked, no offer to log in remains on the screen.
        assertFalse(visibleText(screen(activity)).contains("Log in to"));

        row(find(screen(activity), "Sam Rivers")).performClick();
        waitFor(() -> visibleText(screen(activity)).contains("Owls vs Lions: section 118, row K, seat 3")
                && find(screen(activity), "Pat Rivers") != null);

        // Going back to the host takes a click on the row's host image, not on the row itself.
        row(find(screen(activity), "Pat Rivers")).findViewById(R.id.presence_sdk_switch_account_selector_image_host).performClick();
        waitFor(() -> visibleText(screen(activity)).contains("Owls vs Hawks"));
    }

    /**
     * Climbs from a label through its parents until it reaches the view with id
     * presence_sdk_account_switch_background, the row's clickable background. A label outside any
     * such row fails once the climb passes the top of the hierarchy.
     */
    private static View row(View text) {
        return text.getId() == R.id.presence_sdk_account_switch_background ? text : row((View) text.getParent());
    }
}
