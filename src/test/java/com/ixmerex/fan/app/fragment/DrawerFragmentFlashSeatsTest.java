/*
 * Strips the school's other ticketing and experience configurations so the drawer's tickets
 * container holds a single entry, clicks it, and checks that home starts the ticketing SDK's login
 * activity. The school is fetched, changed and written back before home is built, so the change is
 * in place when the drawer is made. The client id and secret are then read from the SDK's shared
 * Settings, which the click fills in.
 */
package com.ixmerex.fan.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.ui.activities.flashseats.LoginActivity;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.model.realm.School;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The drawer's tickets item of a school whose only ticketing is Flash Seats opens the FlashSeats login. */
@RunWith(ManifestProvidersRunner.class)
public class DrawerFragmentFlashSeatsTest {

    @Test
    public void theTicketsItemStartsTheFlashSeatsLoginWithTheSchoolsClient() throws InterruptedException {
        AppScreens.loadContent("school configuration");
        // the stand-in's school offers Ticketmaster and experience doors too: keep only its Flash Seats
        School school = App.dataService().fetchSchool();
        school.setTicketmasterPresenceConfigurations(null);
        school.setExpappConfiguration(null);
        App.dataService().update(school);

        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tickets = home.findViewById(R.id.tickets_and_passes_container);
        // A single child shows the other ticket entries are gone.
        assertEquals(1, tickets.getChildCount());
        tickets.getChildAt(0).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Settings is a shared instance, so these values are read from it rather than from the
        // started intent.
        assertEquals("local-flash-client", Settings.getInstance().getClientId());
        assertEquals("local-flash-secret", Settings.getInstance().getClientSecret());
    }
}
