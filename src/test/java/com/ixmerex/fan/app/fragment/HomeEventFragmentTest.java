/*
 * Tests home's event slider, with HomeActivity built by Robolectric after content is loaded and
 * the followed event types are stored in shared preferences. Most tests wait for the slider's
 * adapter or progress bar, then read the bound items through AppScreens.boundItems.
 * finishedGameCard builds clock-dependent expected text. softballCards is shared by the two
 * softball tests, and pickEventTypes is package-visible for other tests. The @After method waits
 * for home's "UPDATED" broadcast, so a refresh still running cannot spill into the next test.
 */
package com.ixmerex.fan.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.SplashActivityStartTest;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Team;

import com.ixmerex.fan.service.DataService;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

/** Home's event slider: the past, live and coming games of the stored schedule. */
@RunWith(ManifestProvidersRunner.class)
public class HomeEventFragmentTest {

    /** The home's own refresh ends within its test, so that its answer can't reach the next test's main looper. */
    @After
    public void homeRefreshEnds() throws InterruptedException {
        // Scans every broadcast the application shadow has recorded for an intent whose action is
        // "UPDATED".
        AppScreens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> "UPDATED".equals(intent.getAction())));
    }

    @Test
    public void theSliderShowsPastLiveAndComingGames() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams", "events");
        // The types are stored before HomeActivity is built, so its first load sees them.
        pickEventTypes("TEAM:team-fb", "TEAM:team-mbb", "EVENT");
        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView slider = home.findViewById(R.id.eventsList);
        // More than three items means game cards have arrived between the end cards.
        AppScreens.waitFor(() -> slider.getAdapter() != null && slider.getAdapter().getItemCount() > 3);
        List<String> cards = AppScreens.boundItems(slider);
        // Six items: end cards at 0 and 5, the finished game at 1, the live game at 2, the coming
        // game at 3 and the event at 4.
        assertEquals(6, cards.size());
        assertTrue(cards.get(1), cards.get(1).contains(finishedGameCard()));
        // The double space in "vs  Bears" is part of the rendered text.
        assertTrue(cards.get(2), cards.get(2).contains("| 31 | Live | 28 | vs  Bears"));
        assertTrue(cards.get(3), cards.get(3).contains("vs  Lions"));
        assertTrue(cards.get(4), cards.get(4).contains("Winter Festival"));

        // the slider opens on the live game; a tap on it opens its detail
        View live = null;
        // Only attached children are scanned, so the live card must be laid out. If none shows
        // "Bears", live stays null and performClick throws.
        for (int i = 0; i < slider.getChildCount(); i++) {
            if (SplashActivityStartTest.visibleText(slider.getChildAt(i)).contains("Bears")) {
                live = slider.getChildAt(i);
            }
        }
        live.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        AppContext game = Parcels.unwrap(detail.getParcelableExtra("appContext"));
        // The detail intent carries the game's AppContext, parcelled by Parceler under
        // "appContext".
        assertEquals("game-live", game.getId());
    }

    @Test
    public void aNeutralSiteSoftballGameHasItsOwnCard() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams", "events");
        List<String> cards = softballCards();
        // between the end cards: both teams and the tournament
        assertEquals(3, cards.size());
        assertTrue(cards.get(1), cards.get(1).contains(" | SOFTBALL | Spring Classic | ") && cards.get(1).contains(" | Softball | Eagles | "));
    }

    @Test
    public void aGameOfATeamWithNoNameStillHasItsCard() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams", "events");
        // Realm writes need a transaction. The instance is closed once the name is cleared.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(Team.class).equalTo("id", "team-sb").findFirst().setName(null);
        realm.commitTransaction();
        realm.close();
        List<String> cards = softballCards();
        assertEquals(3, cards.size());
        // With no team name, the card is still expected to show the tournament and the opponent.
        assertTrue(cards.get(1), cards.get(1).contains(" | Spring Classic | ") && cards.get(1).contains(" | Eagles | "));
    }

    @Test
    public void aChosenArenaWithNothingOfMyTeamsInItsWindowShowsNoPastGameAsUpcoming() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams", "events");
        pickEventTypes("TEAM:team-mbb");   // a team of the other arena
        // commit writes synchronously, so the selected arena is stored before home reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(DataService.SELECTED_ARENA, "arena-1").commit();
        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for the progress bar to go rather than for an item count, since few cards may come
        // here.
        AppScreens.waitFor(() -> home.findViewById(R.id.eventsListProgressBar).getVisibility() == View.GONE);
        String cards = AppScreens.boundItems(home.findViewById(R.id.eventsList)).toString();
        // Hawks is game-1's opponent, the finished game, which must not show up as an upcoming
        // card.
        assertFalse(cards, cards.contains("Hawks"));
    }

    /** Follows the softball team alone and gives the home slider's cards. */
    private static List<String> softballCards() throws InterruptedException {
        pickEventTypes("TEAM:team-sb");
        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView slider = home.findViewById(R.id.eventsList);
        // More than two items means at least one card beyond the two end cards.
        AppScreens.waitFor(() -> slider.getAdapter() != null && slider.getAdapter().getItemCount() > 2);
        return AppScreens.boundItems(slider);
    }

    /** game-1 began four hours ago: "Today" on its card, or its date when that was before midnight. */
    public static String finishedGameCard() {
        // For example, at 10:00 the game began at 06:00 the same day, so the card reads "Today".
        // At 02:00 it began at 22:00 the day before, so its date shows instead.
        LocalDateTime began = LocalDateTime.now().minusHours(4);
        // Locale.US fixes the weekday and month abbreviations to English, whatever the JVM's
        // locale.
        return began.toLocalDate().equals(LocalDate.now())
                ? "| 24 | Today | W | 17 | vs  Hawks"
                : "| 24 | W | " + began.format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US)).toUpperCase() + " | 17 | vs  Hawks";
    }

    /** Stores the event types as onboarding's event types page does. */
    static void pickEventTypes(String... types) {
        Context app = RuntimeEnvironment.getApplication();
        // The stored set replaces any earlier one. apply updates the in-memory preferences at
        // once, even though the disk write is asynchronous.
        app.getSharedPreferences(app.getString(R.string.segmented_notification_prefs), Context.MODE_PRIVATE).edit()
                .putStringSet(app.getString(R.string.pref_segment_eventtypes), new HashSet<>(Arrays.asList(types)))
                .apply();
    }
}
