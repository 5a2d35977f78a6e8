/*
 * Reaches the event schedule the way a fan does: follow two teams, open home, tap the schedule
 * button on the event slider's last card, then build ContentActivity from the intent that tap
 * started. The tests read the bound rows as one joined string and check where the list opens
 * relative to today's midnight. They switch filters and sports through the venue menu's popup,
 * clear a live game's scores, and set a team id to check the title. scheduleWithSportsListed waits
 * for home's UPDATED broadcast before saving its extra act and team, so home's refresh cannot
 * overwrite them.
 */
package com.ixmerex.fan.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.SplashActivityStartTest;
import com.ixmerex.fan.app.adapter.EventScheduleAdapter;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.Team;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The event schedule from the slider's end card: my teams' events at the recent one, the venue menu's filters, a tap opening the event. */
@RunWith(ManifestProvidersRunner.class)
public class EventsFragmentTest {

    @Test
    public void theScheduleOpensAtTheRecentEventFiltersAndOpensAnEvent() throws InterruptedException {
        // The helper loads the content and follows the teams, so this test needs no setup of its
        // own.
        Intent intent = myTeamsScheduleFromHome();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());

        ContentActivity schedule = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        RecyclerView list = schedule.findViewById(R.id.eventsList);
        AppScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        String shown = rows(list);
        System.out.println("My teams' schedule: " + shown);
        // game-2 begins at 2026-01-02 00:00 UTC, shown in the device's zone
        String owlsGameStart = DateTimeFormatter.ofPattern("EEE, MMM d | h:mm a", Locale.US).format(Instant.ofEpochSecond(1767312000L).atZone(ZoneId.systemDefault()));
        // The expected start is upper-cased in the US locale to match how the row prints it.
        assertTrue(shown, shown.startsWith(" | Owl Center | " + owlsGameStart.toUpperCase(Locale.US) + " | at  Owls || "));
        assertTrue(shown, shown.contains("Hawks") && shown.contains("Bears") && shown.contains("Lions"));
        // Events with no followed team, such as the festival, stay out of my teams' schedule.
        assertFalse(shown, shown.contains("Festival"));
        // it opens at the last event before today's
        assertEquals(lastBeforeToday(list), ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // The all-events filter adds the concert and the festival to the team games.
        pick(schedule, R.id.all_events_container);
        shown = rows(list);
        System.out.println("All events: " + shown);
        assertTrue(shown, shown.contains("Spring Concert") && shown.contains("Winter Festival") && shown.contains("Bears"));
        assertEquals(lastBeforeToday(list), ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // Row 3 of the all-events list must be the Bears game, game-live; scrolling first ensures
        // a view is bound at that position.
        list.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(3);
        assertTrue(SplashActivityStartTest.visibleText(row).contains("Bears"));
        row.performClick();
        Intent detail = shadowOf(schedule).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        AppContext event = Parcels.unwrap(detail.getParcelableExtra("appContext"));
        assertEquals("game-live", event.getId());
    }

    @Test
    public void aLiveGameWithNoScoreYetShowsInTheSchedule() throws InterruptedException {
        ContentActivity schedule = Robolectric.buildActivity(ContentActivity.class, myTeamsScheduleFromHome()).setup().get();
        RecyclerView list = schedule.findViewById(R.id.eventsList);
        AppScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // the game has just begun and no score is reported yet
        EventScheduleAdapter events = (EventScheduleAdapter) list.getAdapter();
        int row = 0;
        // Finds game-live's row by id rather than at a fixed position.
        while (!"game-live".equals(events.getEventAt(row).getId())) {
            row++;
        }
        ((Game) events.getEventAt(row)).setHomeScore(null);
        ((Game) events.getEventAt(row)).setAwayScore(null);
        String shown = AppScreens.boundItems(list).get(row);
        // With both scores null the row must still read Live and name its opponent.
        assertTrue(shown, shown.contains("Live") && shown.contains("vs  Bears"));
    }

    @Test
    public void aTeamsScheduleIsTitledWithTheTeam() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams", "events");
        AppScreens.bindMediaPlayerService();
        AppContext football = new AppContext(com.ixmerex.fan.app.model.ViewType.EVENTS);
        football.setId("team-fb");
        ContentActivity schedule = Robolectric.buildActivity(ContentActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("appContext", Parcels.wrap(football))).setup().get();
        // Idling the main looper lets the title set after setup take effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Football", schedule.getTitle().toString());
    }

    @Test
    public void aSportsScheduleHoldsNoActOfAnotherSportsTeam() throws InterruptedException {
        ContentActivity schedule = scheduleWithSportsListed();
        RecyclerView list = schedule.findViewById(R.id.eventsList);
        assertTrue(rows(list), rows(list).contains("Hoops Clinic"));   // my teams' schedule holds it

        // Football narrows the list to the football teams, so the Hawks and Lions games stay while
        // the basketball team's clinic drops out.
        pickSport(schedule, "Men's Football");
        String shown = rows(list);
        assertTrue(shown, shown.contains("Hawks") && shown.contains("Lions"));
        assertFalse(shown, shown.contains("Hoops Clinic"));
    }

    @Test
    public void aSportWithNoTeamOpensAnEmptySchedule() throws InterruptedException {
        ContentActivity schedule = scheduleWithSportsListed();
        pickSport(schedule, "Men's Hockey");
        // The title becomes the sport's name even though no team plays it.
        assertEquals("Men's Hockey", schedule.getTitle().toString());
        assertEquals(View.GONE, schedule.findViewById(R.id.eventsList).getVisibility());   // the no-events text shows instead
    }

    /** My teams' schedule, with an act of the basketball team and a second football team, so that the venue menu lists the sports. */
    private static ContentActivity scheduleWithSportsListed() throws InterruptedException {
        Intent intent = myTeamsScheduleFromHome();
        // home's refresh replaces the stored teams and events with the server's: it ends first
        AppScreens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(broadcast -> "UPDATED".equals(broadcast.getAction())));
        Act clinic = new Act();
        clinic.setId("act-clinic");
        clinic.setName("Hoops Clinic");
        clinic.setTeamId("team-mbb");
        // One day ahead, so the clinic is an upcoming event.
        clinic.setEpoch(Instant.now().getEpochSecond() + 86400);
        App.dataService().saveRealmObject(clinic);
        Team club = new Team();
        club.setId("team-fb-club");
        club.setName("Football Club");
        // The club shares football with team-fb but has no events of its own.
        club.setSport("mens_football");
        App.dataService().saveRealmObject(club);
        // Built only after both saves, so the schedule reads them.
        ContentActivity schedule = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        RecyclerView list = schedule.findViewById(R.id.eventsList);
        AppScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return schedule;
    }

    /** Picks the sport from the venue menu's sport list. */
    private static void pickSport(ContentActivity schedule, String sport) {
        shadowOf(schedule).clickMenuItem(R.id.menu_arena);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Robolectric never lays out the popup's content, so it is measured at 1080 wide and up to
        // 5000 high to make the sport list create its rows.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 1080, menu.getMeasuredHeight());
        RecyclerView sports = menu.findViewById(R.id.sportList);
        // Every row whose text contains the sport is clicked, so a sport whose name is part of
        // another's clicks both.
        for (int i = 0; i < sports.getChildCount(); i++) {
            if (SplashActivityStartTest.visibleText(sports.getChildAt(i)).contains(sport)) {
                sports.getChildAt(i).performClick();
            }
        }
        // Runs the main looper so the chosen sport reloads the list before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows two teams and taps the schedule button on home's last slider card; the intent it starts. */
    private static Intent myTeamsScheduleFromHome() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams", "events");
        HomeEventFragmentTest.pickEventTypes("TEAM:team-fb", "TEAM:team-mbb");
        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView slider = home.findViewById(R.id.eventsList);
        // The wait asks for more than three items; the last one is then taken as the end card
        // holding the schedule button.
        AppScreens.waitFor(() -> slider.getAdapter() != null && slider.getAdapter().getItemCount() > 3);
        int last = slider.getAdapter().getItemCount() - 1;
        // The end card may lie beyond the visible area, so it is created and bound directly.
        RecyclerView.ViewHolder endCard = slider.getAdapter().createViewHolder(slider, slider.getAdapter().getItemViewType(last));
        slider.getAdapter().bindViewHolder(endCard, last);
        endCard.itemView.findViewById(R.id.schedule).performClick();
        // Only the intent the tap started is kept; the home activity is left behind.
        return shadowOf(home).getNextStartedActivity();
    }

    private static void pick(ContentActivity schedule, int filter) {
        shadowOf(schedule).clickMenuItem(R.id.menu_arena);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the last event before today (today's games are minutes or hours old, so it depends on the hour). */
    private static int lastBeforeToday(RecyclerView list) {
        EventScheduleAdapter events = (EventScheduleAdapter) list.getAdapter();
        int row = 0;
        // Advances while the next event starts at or before today's midnight, so row ends on the
        // last event before today, or 0 when there is none; with starts yesterday, yesterday plus
        // an hour and today at noon it returns 1.
        while (row + 1 < events.getItemCount() && events.getEventAt(row + 1).getEpoch() <= ModelUtil.todayAtMidnightEpoch()) {
            row++;
        }
        return row;
    }

    private static String rows(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        for (String row : AppScreens.boundItems(list)) {
            // The separator follows every row, the last one included, which is why the schedule's
            // expected start ends in "|| ".
            text.append(row).append(" || ");
        }
        return text.toString();
    }
}
