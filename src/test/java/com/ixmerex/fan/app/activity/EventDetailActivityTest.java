/*
 * Robolectric tests of the event detail screen under ManifestProvidersRunner. Each test first
 * loads content through AppScreens and binds the media service. The open helper launches the
 * screen the way a schedule row does, from an AppContext through EventDetailActivity.launch, and
 * waits until the header shows text. The tests read the header, the media, social and stats tabs,
 * and the intents their taps start. The header, lists, timeline and tap helpers turn the views
 * into strings and intents the assertions compare. Texts use the " | "-joined form of
 * SplashActivityStartTest.visibleText.
 */
package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.widget.BaseballDiamondView;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Game;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Event detail as the schedule and the slider open it: the header by sport and game state, and its tabs. */
@RunWith(ManifestProvidersRunner.class)
public class EventDetailActivityTest {

    /** Opens the event's detail as a schedule row does, and waits for its header. */
    static EventDetailActivity open(String id, String teamId, String sport) throws InterruptedException {
        // A null sport marks an act, opened as ViewType.ACT with Act's class name; otherwise the
        // context is a game.
        AppContext context = sport == null ? new AppContext(ViewType.ACT, id, Act.class.getName())
                : new AppContext(ViewType.GAME, id, Game.class.getName());
        // The parent id is the team's id, null for an act.
        context.setParentId(teamId);
        context.setSport(sport);
        // A plain activity serves as the caller; the intent launch starts is taken from its shadow
        // and checked to target the detail screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EventDetailActivity.launch(caller, context);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the captured intent, so it gets exactly the extras launch put
        // in.
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        View header = detail.findViewById(R.id.gameDetailHeader);
        // The header fills in after setup, so this waits, up to 20 s, until its visible text is
        // not blank.
        AppScreens.waitFor(() -> !SplashActivityStartTest.visibleText(header).trim().isEmpty());
        return detail;
    }

    /**
     * Title, " / ", subtitle, then the header's text appended directly; "Live", "Men's Basketball"
     * and a header text of " | 5 fouls | …" give "Live / Men's Basketball | 5 fouls | …".
     */
    static String header(EventDetailActivity detail) {
        return detail.getSupportActionBar().getTitle() + " / " + detail.getSupportActionBar().getSubtitle()
                + SplashActivityStartTest.visibleText(detail.findViewById(R.id.gameDetailHeader));
    }

    @Test
    public void theHeaderShowsEachGamesStateByItsSportAndTheActsDateAndVenue() throws InterruptedException {
        // These calls must complete before any detail screen opens, since the screen reads the
        // stored teams and events.
        AppScreens.loadContent("school configuration", "arenas", "teams", "events");
        AppScreens.bindMediaPlayerService();
        String past = header(open("game-1", "team-fb", "mens_football"));
        String live = header(open("game-live", "team-mbb", "mens_basketball"));
        String baseball = header(open("game-bsb", "team-bsb", "mens_baseball"));
        String coming = header(open("game-next", "team-fb", "mens_football"));
        String act = header(open("act-next", null, null));
        EventDetailActivity volleyballDetail = open("game-vb", "team-wvb", "womens_volleyball");
        String volleyball = header(volleyballDetail);
        // All six headers are printed before any assertion, so each can be read even when the
        // first check fails.
        System.out.println("Past: " + past + "\nLive: " + live + "\nBaseball: " + baseball + "\nComing: " + coming + "\nAct: " + act + "\nVolleyball: " + volleyball);
        // title (date, or live) / team, then the header: away team, state, scores, home team
        assertTrue(past, past.endsWith(" / Football | Hawks | Final | 17 | 24 | Tigers"));
        // A live basketball game: fouls per team, both teams around "vs", the score, the clock and
        // the half.
        assertEquals("Live / Men's Basketball | 5 fouls | 6 fouls | Bears | vs | 28 | 31 | 4:12 | 1st H | Tigers", live);
        // The baseball header has an empty subtitle and shows the batter, the inning and the
        // pitcher.
        assertEquals("Live /  | At bat: 12 | 7th  | Pitcher: 30 | Cardinals | 3 | 2 | Tigers", baseball);
        // A game still to come has "vs" and no scores, and its title is not "Live".
        assertTrue(coming, coming.endsWith(" / Football | Lions | vs | Tigers") && !coming.startsWith("Live"));
        // An act's header ends with the act's name.
        assertTrue(act, act.endsWith(" | Winter Festival"));
        // a live game that began before 4 AM today is stale: its header leaves out the set and the timeouts
        if (Instant.ofEpochSecond(App.dataService().fetchGame("game-vb").getEpoch()).isBefore(LocalDate.now().atTime(4, 0).atZone(ZoneId.systemDefault()).toInstant())) {
            assertEquals("Live /  | Falcons | vs | 1 | 2 | Tigers", volleyball);
            // The timeout checks below apply only to a current game, so the stale case ends the
            // test here.
            return;
        }
        // the home team has used one of its two timeouts, the visitors both
        assertEquals("Live /  | Falcons | vs | 1 | 2 | 4th Set | Tigers", volleyball);
        // An unused timeout's marker is fully opaque and a used one is dimmed to 0.3 alpha.
        float[] timeouts = new float[4];
        int[] markers = {R.id.rightTO1, R.id.teamTO2, R.id.leftTO1, R.id.leftTO2};
        for (int i = 0; i < 4; i++) {
            timeouts[i] = volleyballDetail.findViewById(markers[i]).getAlpha();
        }
        // With a tolerance of 0.01, the home side's first marker is unused and its second used,
        // and both visitor markers are used.
        assertArrayEquals(new float[]{1f, 0.3f, 0.3f, 0.3f}, timeouts, 0.01f);
    }

    @Test
    public void theBaseballHeadersDiamondShowsItsBasesInTheDefaultSizeAndColors() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams", "events");
        AppScreens.bindMediaPlayerService();
        // Only the baseball header has the diamond.
        BaseballDiamondView diamond = open("game-bsb", "team-bsb", "mens_baseball").findViewById(R.id.baseDiamond);
        // the layout sets none of the diamond's attributes: its bases have a size, a gap and both colors all the same
        assertTrue(diamond.getBaseWidth() + " " + diamond.getBasePadding(), diamond.getBaseWidth() > 0 && diamond.getBasePadding() > 0);
        // Neither base color may be zero.
        assertTrue(diamond.getActiveBaseColor() != 0 && diamond.getInactiveBaseColor() != 0);
    }

    @Test
    public void anEventNoLongerStoredOpensWithItsTeam() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams", "events");
        AppScreens.bindMediaPlayerService();
        // No stored event has this id.
        AppContext context = new AppContext(ViewType.GAME, "game-removed", Game.class.getName());
        context.setParentId("team-fb");
        context.setSport("mens_football");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EventDetailActivity.launch(caller, context);
        // No header will fill in, so the screen is built from the launched intent without open's
        // wait.
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // Running the main looper's queued tasks lets the screen fall back to the team before the
        // subtitle is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The subtitle is the team's sport.
        assertEquals("Football", detail.getSupportActionBar().getSubtitle().toString());
    }

    @Test
    public void theMediaTabOpensTicketsListenWatchAndLinks() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams", "events");
        AppScreens.bindMediaPlayerService();
        EventDetailActivity detail = open("game-bsb", "team-bsb", "mens_baseball");
        // The media tab is the tickets button's parent.
        View media = (View) detail.findViewById(R.id.tickets).getParent();
        String shown = SplashActivityStartTest.visibleText(media);
        assertTrue(shown, shown.startsWith(" | Watch on Tiger TV | Parking at Tiger Field | Tigers vs. Cardinals | "));
        assertTrue(shown, shown.endsWith(" | Tiger Baseball Radio"));
        assertTrue(SplashActivityStartTest.visibleText(detail.findViewById(R.id.tabs_game_detail)).contains("Stats | Media | Social"));

        // The tickets row opens a screen whose "url" extra is the tickets page on the local
        // server.
        assertEquals("http://127.0.0.1:18080/files/tickets.html", tap(detail, media.findViewById(R.id.tickets)).getStringExtra("url"));
        Intent watch = tap(detail, media.findViewById(R.id.watchLive));
        // The watch row opens YouTubeActivity with the game's video id.
        assertEquals(YouTubeActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("tigersbsb01", watch.getStringExtra("videoId"));
        // The first general link opens its own page.
        assertEquals("http://127.0.0.1:18080/files/cue/concessions.html",
                tap(detail, ((ViewGroup) media.findViewById(R.id.generalLinksContainer)).getChildAt(0)).getStringExtra("url"));
        // a stream plays in the screen's own audio player
        assertEquals(null, tap(detail, media.findViewById(R.id.listenLive)));
        // The listen row starts no activity; instead the screen's own panel shows the stream's
        // name twice.
        String player = SplashActivityStartTest.visibleText(detail.getWindow().getDecorView());
        assertTrue(player, player.endsWith(" | Social | Tiger Baseball Radio | Tiger Baseball Radio"));

        // the description is the page handed to its web view
        assertTrue(shadowOf((WebView) media.findViewById(R.id.rich_description)).getLastLoadData().data.contains("Bring your glove: <b>free seat cushions</b>"));

        // a home game's team row opens the team's roster
        EventDetailActivity coming = open("game-next", "team-fb", "mens_football");
        // The team-info row shows only for this home game.
        View comingMedia = (View) coming.findViewById(R.id.tickets).getParent();
        assertTrue(SplashActivityStartTest.visibleText(comingMedia).startsWith(" | Team info | Tigers vs. Lions | "));
        Intent team = tap(coming, comingMedia.findViewById(R.id.teamInfo));
        // Tapping it opens the team's screen with its id and the roster flag set.
        assertEquals("team-fb", team.getStringExtra("team_id"));
        assertTrue(team.getBooleanExtra("goto_roster", false));
    }

    @Test
    public void theSocialTabShowsTheTeamsTimelineOrTheAppsAccountWithoutATeam() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams", "events", "social media configuration");
        AppScreens.bindMediaPlayerService();
        // A team with its own account shows that account's timeline.
        assertEquals("tigershoops", timeline(open("game-live", "team-mbb", "mens_basketball")));
        // no team: the first of the app's accounts
        assertEquals("sampleutigers", timeline(open("game-bsb", "team-bsb", "mens_baseball")));
    }

    @Test
    public void theStatsTabShowsTeamAndPlayerStatsOrTheExternalStatsLink() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams", "events");
        AppScreens.bindMediaPlayerService();
        EventDetailActivity detail = open("game-1", "team-fb", "mens_football");
        View stats = detail.findViewById(R.id.statsScroll);
        // The stats scroll shows once the stats arrive, and idling then runs the lists' pending
        // binds.
        AppScreens.waitFor(() -> stats.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        // lists walks the scroll's parent, so every list on the stats tab is read, in layout
        // order.
        String shown = lists((View) stats.getParent());
        System.out.println("Stats: " + shown);
        // team stats side by side from the school's stat config, the score by period, each team's players by the player stat config
        assertEquals(" [ | Total yards | 380 | 310 / | Turnovers | 1 | 2 /]"
                + " [ / | 1 | 7 | 3 / | 2 | 10 | 7 / | 3 | 0 | 7 / | 4 | 7 | 0 /]"
                + " [ | Passing | YDS | TD | 12 Alex Reed | 198 | 1 /] [ | Passing | YDS | TD | 7 Sam Carter | 250 | 2 /]", shown);

        // This game's stats are kept elsewhere, so the away team shows a link button.
        EventDetailActivity away = open("game-bsb", "team-bsb", "mens_baseball");
        View awayStats = away.findViewById(R.id.awayStats);
        AppScreens.waitFor(() -> awayStats.getVisibility() == View.VISIBLE);
        // a game whose stats are kept elsewhere links to them
        Intent link = tap(away, away.findViewById(R.id.awayStatsButton));
        // The link opens InternalWebView with the external stats page's address.
        assertEquals(InternalWebView.class.getName(), link.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/files/cue/concessions.html", link.getStringExtra("url"));
    }

    /** The account whose timeline the social tab's page embeds, checked against the page the tab hands its web view. */
    private static String timeline(EventDetailActivity detail) {
        // The tab loads its page with a base URL, which must be the Twitter site.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) detail.findViewById(R.id.tweetWebView)).getLastLoadDataWithBaseURL();
        assertEquals("https://twitter.com", page.baseUrl);
        // The backreference requires the "Tweets by" name to equal the account in the link; a link
        // to tigershoops with "Tweets by tigershoops" yields "tigershoops".
        Matcher account = Pattern.compile("<a class=\"twitter-timeline\" href=\"https://twitter.com/(\\w+)\">Tweets by \\1</a>"
                + " <script async src=\"https://platform.twitter.com/widgets.js\"").matcher(page.data);
        assertTrue(page.data, account.find());
        return account.group(1);
    }

    /** The rows of each list in the view, as its adapter binds them, list by list. */
    private static String lists(View view) {
        StringBuilder text = new StringBuilder();
        // A RecyclerView with no adapter fails this test and is walked as a plain ViewGroup
        // instead.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            // Each list gives " [", then each bound row followed by " /", then "]"; rows " | 1 | 7
            // | 3" and " | 2 | 10 | 7" give " [ | 1 | 7 | 3 / | 2 | 10 | 7 /]".
            text.append(" [");
            for (String row : AppScreens.boundItems(list)) {
                text.append(row).append(" /");
            }
            text.append("]");
        } else if (view instanceof ViewGroup) {
            // Other groups add their children's lists in child order; views that are neither lists
            // nor groups add nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(lists(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** Taps the view and gives the activity it started. */
    private static Intent tap(EventDetailActivity detail, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once this one's been handled
        // Returns null when the tap started no activity, as the listen row does.
        return shadowOf(detail).getNextStartedActivity();
    }
}
