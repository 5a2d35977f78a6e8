/*
 * Checks the Share button on a ticket. After signing in to the team account, sharing the first
 * ticket must start a chooser around an ACTION_SEND. That send's stream is a FileProvider content
 * URI for a PNG saved in the cache directory, and a broadcast names the ticket's event. The test
 * then scrolls the last ticket into view and checks that sharing it writes the stub again. Before
 * each test, FileProvider's static cache of roots is emptied, and afterwards every account is
 * signed out.
 */
package com.dranotix.presencesdk;

import static com.dranotix.presencesdk.PresenceScreens.find;
import static com.dranotix.presencesdk.PresenceScreens.screen;
import static com.ixmerex.fan.app.AppScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.ixmerex.fan.app.activity.TicketmasterActivity;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PresenceShareStubTest {

    private TicketmasterActivity activity;

    /** FileProvider keeps each authority's roots in a static cache: under Robolectric an earlier test's data directory. */
    @Before
    public void forgetEarlierFileProviderRoots() throws Exception {
        // The field is read by its private name, so a FileProvider without that field fails here
        // with NoSuchFieldException before any test runs.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void signOut() {
        PresenceScreens.signOutAll(activity);
    }

    @Test
    public void aTicketsStubIsSavedAsAnImageAndSharedThroughTheFileProvider() throws Exception {
        activity = PresenceScreens.openTicketScreen();
        activity.findViewById(R.id.presence_sdk_tv_team_name).performClick();
        PresenceScreens.signIn(activity, "pat@example.com", "season-22");
        // the linked accounts and the tickets come in two answers: the page is whole once both have come
        waitFor(() -> find(screen(activity), "Share") != null && find(screen(activity), "Sam Rivers") != null);

        find(screen(activity), "Share").performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stub = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The "shared" path segment stands for the cache directory, where the next assertion finds
        // the written file.
        assertEquals("content://com.ixmerex.fan.app.fileprovider/shared/tmx-stubs/stub.png", stub.toString());
        assertTrue(new File(activity.getCacheDir(), "tmx-stubs/stub.png").length() > 0);
        // Sharing leaves the view with id presence_sdk_fl_ticket_state visible on the screen.
        assertEquals(View.VISIBLE, screen(activity).findViewById(R.id.presence_sdk_fl_ticket_state).getVisibility());

        // The first broadcast the application sent carries the shared ticket's event id under the
        // key share_ticket_event_id.
        Intent shared = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("ev-1002", shared.getStringExtra("share_ticket_event_id"));

        // the last ticket lies below the first screen: scrolled into view, it shares its own stub
        View lastStub = (View) find(screen(activity), "Owls vs Bears: section 210, row F, seat 13").getParent();
        ViewGroup page = (ViewGroup) lastStub.getParent();
        // Confirms that the stub starts below the visible screen, so the scroll is what brings it
        // into view.
        assertTrue(lastStub.getTop() > screen(activity).getHeight());
        ((ScrollView) page.getParent()).scrollTo(0, lastStub.getTop());
        // Idling after the scroll lets the layout and drawing it queued run before the stub is
        // captured.
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting the first stub makes the final length check prove that this click wrote a new
        // file, rather than finding the earlier one.
        new File(activity.getCacheDir(), "tmx-stubs/stub.png").delete();
        // The share control is taken to be the sibling placed right after the stub in the page.
        page.getChildAt(page.indexOfChild(lastStub) + 1).performClick();
        assertTrue(new File(activity.getCacheDir(), "tmx-stubs/stub.png").length() > 0);
    }
}
