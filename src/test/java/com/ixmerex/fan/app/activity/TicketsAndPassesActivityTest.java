/*
 * Robolectric tests for the drawer's tickets entry and the source list that
 * TicketsAndPassesActivity shows. Each test loads the school configuration and may clear some of
 * the School's ticketing configurations before the screens are built. Which configurations remain
 * decides whether the drawer item opens a list or goes straight to a single source. The helper
 * home persists that edit and returns a fully set-up HomeActivity. The helper tap clicks a view,
 * runs the main looper and returns the intent that was started, which the tests then check for its
 * target class and extras.
 */
package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.utils.DeepLinkUtil;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.rewards.fragments.Relationship;
import com.selrodor.live.broadcast.ManifestProvidersRunner;
import com.zenritor.android.activities.ExperienceWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The drawer's tickets and passes item: one ticketing source opens directly, several are listed by TicketsAndPassesActivity. */
@RunWith(ManifestProvidersRunner.class)
public class TicketsAndPassesActivityTest {

    /** The home screen's drawer item, for the stand-in's school as changed by the given edit. */
    private static HomeActivity home(java.util.function.Consumer<School> edit) throws InterruptedException {
        // Content must be loaded before fetchSchool so there is a school to edit; the edited copy
        // is written back with update before the activity exists, because setup() reads it.
        AppScreens.loadContent("school configuration");
        School school = App.dataService().fetchSchool();
        edit.accept(school);
        App.dataService().update(school);
        AppScreens.bindMediaPlayerService();
        // setup() drives the activity through create, start and resume, so the drawer is already
        // built from the edited school when this returns.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static Intent tap(Activity activity, android.view.View item) {
        item.performClick();
        // A click may only post its work to the main looper, so idling runs that work and lets the
        // started activity be recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the recorded intent, so each call yields the next one
        // started, or null if none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void severalSourcesAreListedAndEachOpensItsOwnScreen() throws InterruptedException {
        HomeActivity home = home(school -> { });
        ViewGroup drawerItems = home.findViewById(R.id.tickets_and_passes_container);
        // With every source configured, the drawer holds one combined item rather than one item
        // per source.
        assertEquals(1, drawerItems.getChildCount());
        assertEquals("Tickets and passes", ((TextView) drawerItems.getChildAt(0).findViewById(R.id.tickets_and_passes_label)).getText().toString());
        Intent list = tap(home, drawerItems.getChildAt(0));
        assertEquals(TicketsAndPassesActivity.class.getName(), list.getComponent().getClassName());
        Relationship ticketsLink = new Relationship();
        ticketsLink.setType("Tickets");
        // A deep link of type "Tickets" leads to the same list screen; its intent is the next one
        // recorded, because tap already consumed the drawer's intent.
        DeepLinkUtil.handleDeepLink(home, ticketsLink);
        assertEquals(TicketsAndPassesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The list is built from the drawer's own intent, so it sees the same extras the app would
        // pass.
        TicketsAndPassesActivity sources = Robolectric.buildActivity(TicketsAndPassesActivity.class, list).setup().get();
        String shown = SplashActivityStartTest.visibleText(sources.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Football tickets") && shown.contains("Basketball tickets")
                && shown.contains("Passes") && shown.contains("Seat upgrades"));

        // The presence entry hands TicketmasterActivity the consumer key from the school
        // configuration as an extra.
        Intent presence = tap(sources, ((ViewGroup) sources.findViewById(R.id.ticketmaster_container)).getChildAt(0));
        assertEquals(TicketmasterActivity.class.getName(), presence.getComponent().getClassName());
        assertEquals("local-presence-key", presence.getStringExtra(TicketmasterActivity.TICKETMASTER_CONSUMER_KEY));

        RecyclerView doors = sources.findViewById(R.id.doors_list);
        // The door at index 1 is the seat-upgrade door, so its web screen must load a URL under
        // the local server's upgrade path.
        Intent door = tap(sources, doors.getChildAt(1));
        assertEquals(ExperienceWebViewActivity.class.getName(), door.getComponent().getClassName());
        assertTrue(door.getStringExtra("URL_TO_LOAD"), door.getStringExtra("URL_TO_LOAD").startsWith("http://127.0.0.1:18080/upgrade"));
    }

    @Test
    public void aSchoolWithoutExperienceDoorsListsItsOtherSources() throws InterruptedException {
        AppScreens.loadContent("school configuration");
        School school = App.dataService().fetchSchool();
        // Without the experience configuration, the list is built here without a drawer intent at
        // all.
        school.setExpappConfiguration(null);
        App.dataService().update(school);

        TicketsAndPassesActivity sources = Robolectric.buildActivity(TicketsAndPassesActivity.class).setup().get();
        String shown = SplashActivityStartTest.visibleText(sources.getWindow().getDecorView());
        // The tickets source must still be listed, while "Seat upgrades", one of the experience
        // doors, must be gone.
        assertTrue(shown, shown.contains("Football tickets") && !shown.contains("Seat upgrades"));
    }

    @Test
    public void aSingleSourceOpensDirectly() throws InterruptedException {
        // With the experience and flash-seats configurations cleared, only the presence source is
        // left, so the item opens it directly instead of opening the list.
        HomeActivity presenceOnly = home(school -> {
            school.setExpappConfiguration(null);
            school.setFlashSeatsConfiguration(null);
        });
        ViewGroup drawerItems = presenceOnly.findViewById(R.id.tickets_and_passes_container);
        Intent presence = tap(presenceOnly, drawerItems.getChildAt(0));
        assertEquals(TicketmasterActivity.class.getName(), presence.getComponent().getClassName());
        assertEquals("local-presence-key", presence.getStringExtra(TicketmasterActivity.TICKETMASTER_CONSUMER_KEY));

        // A second home screen, this time with one experience door only: presence and flash seats
        // are cleared and the door at index 1 is removed.
        HomeActivity oneDoor = home(school -> {
            school.setTicketmasterPresenceConfigurations(null);
            school.setFlashSeatsConfiguration(null);
            school.getExpappConfiguration().getDoors().remove(1);
        });
        drawerItems = oneDoor.findViewById(R.id.tickets_and_passes_container);
        // With one door left, the item takes that door's name, "Passes", instead of the combined
        // label.
        assertEquals("Passes", ((TextView) drawerItems.getChildAt(0).findViewById(R.id.tickets_and_passes_label)).getText().toString());
        Intent door = tap(oneDoor, drawerItems.getChildAt(0));
        assertEquals(ExperienceWebViewActivity.class.getName(), door.getComponent().getClassName());
        assertTrue(door.getStringExtra("URL_TO_LOAD"), door.getStringExtra("URL_TO_LOAD").startsWith("http://127.0.0.1:18080/passes"));
    }
}
