package com.ixmerex.fan.app.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.SplashActivityStartTest;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.widget.BaseballDiamondView;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import standin.StandInServer;

/** Live scores: a changed game document in Firestore reaches the stored game and its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveScoresTest {

    @Test
    public void aChangedGameDocumentShowsItsNewScore() throws Exception {
        ActivityController<EventDetailActivity> detail = openGame("game-live");
        View screen = detail.get().getWindow().getDecorView();
        // The away score comes before the home score: 28 is the away side and 31 the home side.
        AppScreens.waitFor(() -> SplashActivityStartTest.visibleText(screen).contains("| 28 | 31 |"));
        System.out.println("Live game shows: " + SplashActivityStartTest.visibleText(screen));
        try {
            // Only the id and the two score fields are sent; the home score moves from 31 to 33.
            change("POST", "{\"id\": \"game-live\", \"homeScore\": 33, \"score\": 33}");
            AppScreens.waitFor(() -> SplashActivityStartTest.visibleText(screen).contains("| 28 | 33 |"));
            // fetchGame reads the store, so this proves the change reached storage and not just
            // the view.
            assertEquals(33, (int) App.dataService().fetchGame("game-live").getHomeScore());
            System.out.println("After the change: " + SplashActivityStartTest.visibleText(screen));
        } finally {
            change("DELETE", null);
        }
        // Waits for the stored home score to return to 31, so the next test starts from the
        // original game.
        AppScreens.waitFor(() -> App.dataService().fetchGame("game-live").getHomeScore() == 31);
        detail.pause();
    }

    @Test
    public void aRunnerWhoLeftHisBaseLeavesTheBaseballDiamond() throws Exception {
        ActivityController<EventDetailActivity> detail = openGame("game-bsb");
        View screen = detail.get().getWindow().getDecorView();
        AppScreens.waitFor(() -> SplashActivityStartTest.visibleText(screen).contains("| At bat: 12 |"));
        BaseballDiamondView diamond = detail.get().findViewById(R.id.baseDiamond);
        // Before the change, runners stand on first and third.
        assertEquals("[true, false, true]", bases(diamond));
        try {
            // the runner on first steals second, the one on third scores, and the next batter is up
            change("POST", "{\"id\": \"game-bsb\", \"type\": \"EVENT\", \"sport\": \"mens_baseball\", \"teamId\": \"team-bsb\","
                    + " \"epoch\": " + App.dataService().fetchGame("game-bsb").getEpoch() + ", \"atHome\": true, \"homeTeamId\": \"team-bsb\","
                    + " \"homeTeamName\": \"Tigers\", \"awayTeamName\": \"Cardinals\", \"playHasStarted\": true, \"homeScore\": 3, \"awayScore\": 3,"
                    + " \"gameState\": {\"complete\": \"N\", \"period\": \"7\", \"baseball\": {\"inningProgress\": \"Bot\","
                    + " \"occupiedBases\": [2], \"batter\": {\"number\": \"14\"}, \"pitcher\": {\"number\": \"30\"}}}}");
            // The whole document is sent, with the epoch read from the stored game so that field
            // keeps its value. occupiedBases [2] leaves only second occupied.
            AppScreens.waitFor(() -> SplashActivityStartTest.visibleText(screen).contains("| At bat: 14 |"));
            assertEquals("[false, true, false]", bases(diamond));
        } finally {
            change("DELETE", null);
        }
        detail.pause();
    }

    /** The game's detail screen, opened from the stored schedule by the intent the home slider sends. */
    private static ActivityController<EventDetailActivity> openGame(String id) throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams", "events");
        AppScreens.bindMediaPlayerService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class)
                .putExtra("appContext", Parcels.wrap(new AppContext(ViewType.GAME, id, Game.class.getName())));
        return Robolectric.buildActivity(EventDetailActivity.class, intent).setup();
    }

    /** Whether first, second and third base show as occupied. */
    private static String bases(BaseballDiamondView diamond) {
        // The booleans are listed as first, second, third, giving text like "[true, false, true]".
        return Arrays.toString(new boolean[]{diamond.isActiveFirstBase(), diamond.isActiveSecondBase(), diamond.isActiveThirdBase()});
    }

    /** Changes the live game's document on the stand-in server, as a person scoring the game would. */
    private static void change(String method, String document) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.start().url("files/firestore/FANAPP.json")).openConnection();
        connection.setRequestMethod(method);
        // A null document, as used for DELETE, sends no request body.
        if (document != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(document.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode sends the request and reads the status; anything other than 200 fails
        // the test.
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
