/*
 * Tests for TeamActivity, opened for the football team through the "team_id" extra. Each test
 * loads content, waits for asynchronously loaded text to appear, and then checks the screen's
 * visible text. In that text the pieces appear in screen order, separated by " | ". labelled
 * searches the view tree for a visible TextView containing a string; the roster test uses it to
 * find a player's row and then climbs to its clickable ancestor.
 */
package com.ixmerex.fan.app.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.InternalWebView;
import com.ixmerex.fan.app.activity.SplashActivityStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A team's screen: its tabs and season stats, and the roster opening a player. */
@RunWith(RobolectricTestRunner.class)
public class TeamActivityTest {

    /** Opens the football team's screen, as MainActivity.handleIntent opens a TEAM context. */
    private static TeamActivity openFootball() {
        // The team is chosen only by the "team_id" extra with the value "team-fb".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamActivity.class).putExtra("team_id", "team-fb");
        return Robolectric.buildActivity(TeamActivity.class, intent).setup().get();
    }

    @Test
    public void aTeamShowsItsTabsAndStatsAndARosterRowOpensThePlayer() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams");
        TeamActivity team = openFootball();
        AppScreens.waitFor(() -> SplashActivityStartTest.visibleText(team.getWindow().getDecorView()).contains("Dayton, OH"));
        String shown = SplashActivityStartTest.visibleText(team.getWindow().getDecorView());
        System.out.println("Team shows: " + shown);
        assertTrue(shown, shown.contains("Football"));
        // The pieces must appear in this exact order and next to each other, since the expected
        // text includes the separators.
        assertTrue(shown, shown.contains(" | TEAM INFO | ROSTER | STAFF | "));
        assertTrue(shown, shown.contains(" | 27.4 | Points per game | "));
        assertTrue(shown, shown.contains(" | Dayton, OH | #7 | Sam | Carter | Jr. - QB - 6'2\" 210lbs | "));

        ((androidx.viewpager.widget.ViewPager) team.findViewById(R.id.team_view_pager)).setCurrentItem(1);
        // "Dayton, OH" is the hometown text on the player's roster row, shown once the pager is on
        // page 1.
        View row = labelled(team.getWindow().getDecorView(), "Dayton, OH");
        // The text view itself is not clickable, so the loop climbs to the nearest ancestor with a
        // click listener; it stops at the root if none is found.
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent player = shadowOf(team).getNextStartedActivity();
        assertEquals(RosterDetailActivity.class.getName(), player.getComponent().getClassName());
        RosterDetailActivity detail = Robolectric.buildActivity(RosterDetailActivity.class, player).setup().get();
        // The player's stats load asynchronously; they must follow the name and position in this
        // order.
        AppScreens.waitFor(() -> SplashActivityStartTest.visibleText(detail.getWindow().getDecorView()).contains(" | Sam | Carter | Jr. - QB - 6'2\" 210lbs | 19 | TD | 2410 | YDS | "));
        System.out.println("Player shows: " + SplashActivityStartTest.visibleText(detail.getWindow().getDecorView()));
    }

    @Test
    public void aTeamNotYetStoredOpensAndShowsOnceFetched() throws InterruptedException {
        // With only the school configuration loaded, the team is not stored yet and must be
        // fetched when the screen opens.
        AppScreens.loadContent("school configuration");
        TeamActivity team = openFootball();
        AppScreens.waitFor(() -> SplashActivityStartTest.visibleText(team.getWindow().getDecorView()).contains("Dayton, OH"));
    }

    @Test
    public void theTicketsButtonOfATeamSoldByTheTicketSellerOpensTheEventThatItsVenueLists() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams");
        TeamActivity team = openFootball();
        View tickets = team.findViewById(R.id.goto_tickets);
        // The tickets button becomes visible only after the team's data is loaded.
        AppScreens.waitFor(tickets::isShown);
        tickets.performClick();
        Intent page = shadowOf(team).getNextStartedActivity();
        assertEquals(InternalWebView.class.getName(), page.getComponent().getClassName());
        // The page is the event page listed for the team's venue, served from the local files
        // path.
        assertEquals("http://127.0.0.1:18080/files/ticketing/tm-1001.html", page.getStringExtra(InternalWebView.URL));
    }

    @Test
    public void aRosterSearchWithABracketShowsNoPlayerInsteadOfCrashing() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams");
        TeamActivity team = openFootball();
        AppScreens.waitFor(() -> SplashActivityStartTest.visibleText(team.getWindow().getDecorView()).contains("Dayton, OH"));
        View roster = null;
        // The last TeamRoster among the fragments wins; if there is none, roster stays null and
        // findViewById below throws.
        for (androidx.fragment.app.Fragment fragment : team.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.ixmerex.fan.app.fragment.team.TeamRoster) {
                roster = fragment.getView();
            }
        }
        androidx.recyclerview.widget.RecyclerView list = roster.findViewById(R.id.roster_list);
        ((TextView) roster.findViewById(R.id.sort_filter_entry)).setText("(");
        AppScreens.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    /**
     * Searches depth first and returns the first match, or null; visibility is checked only on the
     * TextView itself, so text inside a hidden parent can still match.
     */
    public static View labelled(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = labelled(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
