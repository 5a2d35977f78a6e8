/*
 * Checks the seat-upgrade offer. When the school carries an experience configuration, signing in
 * as the host member makes the event list show seat upgrades for the member's event. The
 * configuration is saved with the school before the ticket screen opens.
 */
package com.dranotix.presencesdk;

import static com.dranotix.presencesdk.PresenceScreens.screen;
import static com.ixmerex.fan.app.AppScreens.waitFor;
import static com.ixmerex.fan.app.activity.SplashActivityStartTest.visibleText;

import com.ixmerex.fan.app.activity.TicketmasterActivity;
import com.ixmerex.fan.model.realm.ExperienceConfiguration;
import com.zenritor.android.ExperienceSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PresenceUpsellTest {

    private TicketmasterActivity activity;

    @After
    public void signOut() {
        PresenceScreens.signOutAll(activity);
        // Both the presence SDK's experience configuration and the shared ExperienceSDK are
        // cleared after the test so that a later test does not show upgrades.
        PresenceSDK.getPresenceSDK(activity).setExperienceConfiguration(null);
        ExperienceSDK.sharedExperienceSDK(null);
    }

    @Test
    public void withTheSchoolsExperienceAppTheEventListOffersSeatUpgradesForTheMembersEvents() throws Exception {
        ExperienceConfiguration experience = new ExperienceConfiguration();
        experience.setSubdomain("toad");
        experience.setAppId(42);
        experience.setAppName("Fan");
        experience.setAppSource("fanApp");
        experience.setApiKey("stand-in-api-key");
        // Passing the configuration here stores it on the school before the activity starts, which
        // is what enables the upgrade offer.
        activity = PresenceScreens.openTicketScreen(experience);
        activity.findViewById(R.id.presence_sdk_ib_ticketmaster_logo).performClick();
        PresenceScreens.signIn(activity, "pat@example.com", "owls-host-1");

        waitFor(() -> visibleText(screen(activity)).contains("Seat upgrades for Owls vs Hawks"));
    }
}
