package com.ixmerex.fan.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.ui.activities.flashseats.LoginActivity;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.service.MediaPlayerService;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import androidx.media.MediaBrowserServiceCompat;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.StandInServer;

/** The drawer's tickets item of a school whose only ticketing is Flash Seats opens the FlashSeats login. */
@RunWith(ManifestProvidersRunner.class)
public class DrawerFragmentFlashSeatsTest {

    @Test
    public void theTicketsItemStartsTheFlashSeatsLoginWithTheSchoolsClient() throws InterruptedException {
        StandInServer.start();
        AtomicBoolean loaded = new AtomicBoolean();
        AwsCallManager calls = new AwsCallManager(RuntimeEnvironment.getApplication());
        calls.addCall("school configuration");
        calls.doCalls(new AwsCallManager.CallManagerCallback() {
            @Override
            public void onSuccess() {
                loaded.set(true);
            }

            @Override
            public void onFailure(String callName) {
            }

            @Override
            public void onUpdate(String update) {
            }
        });
        for (long end = System.currentTimeMillis() + 20_000; !loaded.get() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the stand-in's school offers Ticketmaster and experience doors too: keep only its Flash Seats
        School school = App.dataService().fetchSchool();
        school.setTicketmasterPresenceConfigurations(null);
        school.setExpappConfiguration(null);
        App.dataService().update(school);

        // Android binds the app's media service when the home screen's player connects to it
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE);
        MediaPlayerService media = Robolectric.buildService(MediaPlayerService.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(media, MediaPlayerService.class), media.onBind(bind));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tickets = home.findViewById(R.id.tickets_and_passes_container);
        assertEquals(1, tickets.getChildCount());
        tickets.getChildAt(0).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("local-flash-client", Settings.getInstance().getClientId());
        assertEquals("local-flash-secret", Settings.getInstance().getClientSecret());
    }
}
