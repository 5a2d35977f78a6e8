package com.ixmerex.fan.app.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.SplashActivityStartTest;
import com.ixmerex.fan.app.model.ViewType;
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

import standin.StandInServer;

/** Live scores: a changed game document in Firestore reaches the stored game and its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveScoresTest {

    @Test
    public void aChangedGameDocumentShowsItsNewScore() throws Exception {
        AppScreens.loadContent("school configuration", "arenas", "teams", "events");
        AppScreens.bindMediaPlayerService();
        // the intent the home slider sends for the live game
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class)
                .putExtra("appContext", Parcels.wrap(new AppContext(ViewType.GAME, "game-live", Game.class.getName())));
        ActivityController<EventDetailActivity> detail = Robolectric.buildActivity(EventDetailActivity.class, intent).setup();
        View screen = detail.get().getWindow().getDecorView();
        AppScreens.waitFor(() -> SplashActivityStartTest.visibleText(screen).contains("| 28 | 31 |"));
        System.out.println("Live game shows: " + SplashActivityStartTest.visibleText(screen));
        try {
            change("POST", "{\"id\": \"game-live\", \"homeScore\": 33, \"score\": 33}");
            AppScreens.waitFor(() -> SplashActivityStartTest.visibleText(screen).contains("| 28 | 33 |"));
            assertEquals(33, (int) App.dataService().fetchGame("game-live").getHomeScore());
            System.out.println("After the change: " + SplashActivityStartTest.visibleText(screen));
        } finally {
            change("DELETE", null);
        }
        AppScreens.waitFor(() -> App.dataService().fetchGame("game-live").getHomeScore() == 31);
        detail.pause();
    }

    /** Changes the live game's document on the stand-in server, as a person scoring the game would. */
    private static void change(String method, String document) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.start().url("files/firestore/FANAPP.json")).openConnection();
        connection.setRequestMethod(method);
        if (document != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(document.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
