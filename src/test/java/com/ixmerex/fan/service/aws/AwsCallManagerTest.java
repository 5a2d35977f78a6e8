/*
 * Runs AwsCallManager batches as the screens run them, against the local server that StandInServer
 * starts, and checks what ends up in DataService. Calls are added by name with an optional id, run
 * in turn by doCalls and reported through the shared callback. The tests hear one update per
 * distinct successful call and then success, or a single failure that ends the batch. They also
 * cover pruning after list and roster calls, a retry after a 503 whose wait leaves the main thread
 * free, and storage of detail results with their nested statistics and raw JSON.
 */
package com.ixmerex.fan.service.aws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GameStats;
import com.ixmerex.fan.model.realm.Player;
import com.ixmerex.fan.model.realm.Team;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.realm.Sort;
import standin.StandInServer;

/** Data loads through the content API, as the screens run them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AwsCallManagerTest {

    /**
     * Each test gets a fresh list, because JUnit builds a new instance of the class for every
     * test.
     */
    private final List<String> heard = new ArrayList<>();

    private final AwsCallManager.CallManagerCallback callback = new AwsCallManager.CallManagerCallback() {
        @Override
        public void onSuccess() {
            heard.add("success");
        }

        @Override
        public void onFailure(String callName) {
            heard.add("failure " + callName);
        }

        @Override
        public void onUpdate(String update) {
            heard.add("update " + update);
        }
    };

    @Before
    public void startServer() {
        StandInServer.start();
    }

    /** Runs the main looper until the batch ends; the longest the main thread was held at once, in ms. */
    private long runUntilDone() {
        // Stops on success, on any failure, or after 20 seconds, so a stuck batch ends in failed
        // assertions rather than a hang.
        long end = System.currentTimeMillis() + 20_000;
        long longest = 0;
        while (!heard.contains("success") && heard.stream().noneMatch(h -> h.startsWith("failure")) && System.currentTimeMillis() < end) {
            long start = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idle();
            // Times each idle pass on its own, because one long pass means work held the main
            // thread.
            longest = Math.max(longest, System.currentTimeMillis() - start);
            try {
                // The sleep gives the network threads time to answer between passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        return longest;
    }

    @Test
    public void runsTheCallsInTurnAndStoresWhatTheyReturn() {
        AwsCallManager manager = new AwsCallManager(RuntimeEnvironment.getApplication());
        manager.addCall("school configuration");
        manager.addCall("arenas");
        // Only one update is heard for the two arenas calls, so the duplicate runs once.
        manager.addCall("arenas");
        manager.doCalls(callback);
        runUntilDone();

        assertEquals(List.of("update school configuration", "update arenas", "success"), heard);
        assertEquals("Sample University", App.dataService().fetchSchool().getName());
        assertEquals(2, App.dataService().fetchAllArenas("name", Sort.ASCENDING).size());
    }

    @Test
    public void aListCallPrunesTheRowsTheServerNoLongerReturns() {
        // This arena is saved before the call and is not returned by the server, so its absence
        // afterwards shows the prune.
        Arena gone = new Arena();
        gone.setId("arena-gone");
        App.dataService().saveRealmObject(gone);

        AwsCallManager manager = new AwsCallManager(RuntimeEnvironment.getApplication());
        manager.addCall("arenas");
        manager.doCalls(callback);
        runUntilDone();

        assertNull(App.dataService().fetchArenaById("arena-gone"));
        assertEquals(2, App.dataService().fetchAllArenas("name", Sort.ASCENDING).size());
    }

    @Test
    public void aGameDetailStoresTheGameWithItsStatisticsAndPrunesNothing() {
        // Saved beforehand so the test can check that a detail call leaves unrelated games alone.
        Game other = new Game();
        other.setId("game-kept");
        App.dataService().saveRealmObject(other);
        AwsCallManager manager = new AwsCallManager(RuntimeEnvironment.getApplication());
        manager.addCall("game detail", "game-1");
        manager.doCalls(callback);
        runUntilDone();

        assertEquals("Hawks", App.dataService().fetchGame("game-1").getOpponentName());
        GameStats stats = App.dataService().fetchGameStatsByGameId("game-1");
        assertEquals("Sam Carter", stats.getPlayerStatistics().getTeam().get(0).getName());
        assertEquals(4, stats.getTeamStatistics().getPeriods().size());
        assertNotNull("a detail call prunes nothing", App.dataService().fetchGame("game-kept"));
    }

    @Test
    public void aServerErrorIsRetriedAfterAWait() {
        AtomicInteger outages = new AtomicInteger();
        // The handler removes its own context on first use. Only the first request gets the 503,
        // and the retry reaches the server's usual arenas answer.
        StandInServer.start().handle("/api/FANAPP/arenas", exchange -> {
            exchange.getHttpContext().getServer().removeContext(exchange.getHttpContext());
            outages.incrementAndGet();
            StandInServer.sendJson(exchange, 503, "{\"errors\":[{\"code\":\"Unavailable\"}]}");
        });
        AwsCallManager manager = new AwsCallManager(RuntimeEnvironment.getApplication());
        manager.addCall("arenas");
        long start = System.currentTimeMillis();
        manager.doCalls(callback);
        runUntilDone();

        // One outage and still a single update, so the retry happens inside the same call.
        assertEquals(1, outages.get());
        assertEquals(List.of("update arenas", "success"), heard);
        assertTrue("waits 0.4 s before the retry", System.currentTimeMillis() - start >= 400);
        assertEquals(2, App.dataService().fetchAllArenas("name", Sort.ASCENDING).size());
    }

    @Test
    public void theWaitBeforeARetryLeavesTheMainThreadFree() {
        StandInServer.start().handle("/api/FANAPP/arenas", exchange -> {
            exchange.getHttpContext().getServer().removeContext(exchange.getHttpContext());
            StandInServer.sendJson(exchange, 503, "{\"errors\":[{\"code\":\"Unavailable\"}]}");
        });
        AwsCallManager manager = new AwsCallManager(RuntimeEnvironment.getApplication());
        manager.addCall("arenas");
        manager.doCalls(callback);
        long held = runUntilDone();

        assertEquals(List.of("update arenas", "success"), heard);
        // 300 ms is below the 400 ms wait, so a wait that slept on the main thread would fail this
        // check.
        assertTrue("the main thread was held " + held + " ms", held < 300);
    }

    @Test
    public void aTeamDetailStoresTheTeamWithItsRosterAndRawJson() {
        // player-gone is on team-fb's roster and ends up pruned. player-elsewhere belongs to
        // another team and must survive the team call.
        App.dataService().saveRealmObject(player("player-gone", "team-fb"));
        App.dataService().saveRealmObject(player("player-elsewhere", "team-other"));
        AwsCallManager manager = new AwsCallManager(RuntimeEnvironment.getApplication());
        manager.addCall("team detail", "team-fb");
        manager.doCalls(callback);
        runUntilDone();

        Team team = App.dataService().fetchTeam("team-fb");
        // The team's raw JSON is kept as self, and the ticketing venue id is among its fields.
        assertTrue(team.getSelf().contains("\"ticketingVenueId\""));
        assertEquals(2, App.dataService().fetchPlayersForTeamId("team-fb").size());
        assertNull("pruned from its team's roster", App.dataService().fetchPlayer("player-gone"));
        assertNotNull("another team's roster stays", App.dataService().fetchPlayer("player-elsewhere"));
    }

    private static Player player(String id, String teamId) {
        Player player = new Player();
        player.setId(id);
        player.setTeamId(teamId);
        return player;
    }

    @Test
    public void aFailedCallEndsTheBatch() {
        AwsCallManager manager = new AwsCallManager(RuntimeEnvironment.getApplication());
        // The unknown game fails first, and the arenas call after it never runs, since no update
        // for it is heard.
        manager.addCall("game detail", "no-such-game");
        manager.addCall("arenas");
        manager.doCalls(callback);
        runUntilDone();

        assertEquals(List.of("failure game detail"), heard);
    }
}
