/*
 * Builds intents shaped like tapped notifications and runs LoadingActivity on each. It waits until
 * the screen finishes, then reads the activities it started. The tests cover routing by model
 * type: game, player, coach, place, tournament, detail guide, inventory, cue and a missing type,
 * plus an action with a URL that opens a browser. Every test uses the shared helpers: opened fills
 * the extras and open builds the screen and blocks on isFinishing. The cue test also builds the
 * light show screen to check what its view model receives.
 */
package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import androidx.lifecycle.ViewModelProviders;

import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.activity.team.RosterDetailActivity;
import com.ixmerex.fan.app.activity.team.TeamActivity;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.realm.Coach;
import com.ixmerex.fan.model.realm.Cue;
import com.ixmerex.fan.model.realm.DetailGuide;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.Inventory;
import com.ixmerex.fan.model.realm.ModelEnum;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.model.realm.Player;
import com.ixmerex.fan.model.realm.Tournament;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.selrodor.live.CUEActivity;
import com.selrodor.live.viewmodel.CUEDataViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** An opened notification: the loading screen fetches what it names from the stand-in server and opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Test
    public void anOpenedNotificationFetchesItsContentAndOpensItsScreen() throws InterruptedException {
        // Each test stores the school configuration first; routing reads it.
        AppScreens.loadContent("school configuration");

        // With an empty action and URL, the screen routes by model type rather than opening a
        // link.
        ShadowActivity game = open(opened(ModelEnum.EVENT, "game-live", EventDetailActivity.class, ViewType.GAME, Game.class, "", ""));
        Intent detail = game.getNextStartedActivity(); // the latest first: the destination over home
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Parcels.unwrap turns the appContext extra back into the AppContext; its id must be the
        // notification's id.
        assertEquals("game-live", ((AppContext) Parcels.unwrap(detail.getParcelableExtra("appContext"))).getId());
        // A second read returns home, so the screen started two activities for a game.
        assertEquals(HomeActivity.class.getName(), game.getNextStartedActivity().getComponent().getClassName());

        ShadowActivity player = open(opened(ModelEnum.PLAYER, "player-2", RosterDetailActivity.class, ViewType.PLAYER, Player.class, "", ""));
        Intent roster = player.getNextStartedActivity();
        assertEquals(RosterDetailActivity.class.getName(), roster.getComponent().getClassName());
        assertEquals("player-2", ((AppContext) Parcels.unwrap(roster.getParcelableExtra("appContext"))).getId());

        // With a non-empty action and a URL, the first started intent is a VIEW of that URL rather
        // than the game detail.
        ShadowActivity link = open(opened(ModelEnum.EVENT, "game-live", EventDetailActivity.class, ViewType.GAME, Game.class,
                "trampoline", "http://127.0.0.1:18080/files/tickets.html"));
        Intent browser = link.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:18080/files/tickets.html", browser.getDataString());
    }

    @Test
    public void aCoachWithoutBioOpensTheTeamAPlaceItsPageATournamentTheBracketAndATicketsLinkTicketsAndPasses() throws InterruptedException {
        AppScreens.loadContent("school configuration");
        // Running the team-detail call before the coach notification puts the coach's team in
        // storage for the screen to find.
        AwsCallManager team = new AwsCallManager(RuntimeEnvironment.getApplication());
        team.addCall("team detail", "team-fb"); // as the team screen stores its roster
        AppScreens.runCalls(team);

        // A coach opens TeamActivity, and its context is the team's: TEAM type with the team's id,
        // not the coach's.
        Intent coach = open(opened(ModelEnum.COACH, "coach-1", RosterDetailActivity.class, ViewType.COACH, Coach.class, "", "")).getNextStartedActivity();
        assertEquals(TeamActivity.class.getName(), coach.getComponent().getClassName());
        AppContext teamContext = Parcels.unwrap(coach.getParcelableExtra("appContext"));
        assertEquals(ViewType.TEAM, teamContext.getViewType());
        assertEquals("team-fb", teamContext.getId());

        // putExtra with the same key replaces the appContext that opened set, so the screen
        // receives this concessions context.
        AppContext concessions = new AppContext(ViewType.PLACE, "place-1", Place.class.getName());
        concessions.setPlaceSubTypeEnum(PlaceSubTypeEnum.CONCESSIONS); // as PushNotificationHandler sets the stored place's sub type
        Intent place = open(opened(ModelEnum.PLACE, "place-1", PushNotificationActivity.class, ViewType.PLACE, Place.class, "", "")
                .putExtra("appContext", Parcels.wrap(concessions))).getNextStartedActivity();
        assertEquals(PushNotificationActivity.class.getName(), place.getComponent().getClassName());

        // a tournament is not stored in the app: its bracket opens without one
        Intent bracket = open(opened(ModelEnum.TOURNAMENT, "tournament-1", BracketActivity.class, ViewType.TOURNAMENT, Tournament.class, "", "")).getNextStartedActivity();
        assertEquals(BracketActivity.class.getName(), bracket.getComponent().getClassName());

        // a guide that deep-links to tickets: the school's several ticket providers open tickets and passes
        Intent tickets = open(opened(ModelEnum.DETAIL_GUIDE, "guide-tickets", PushNotificationActivity.class, ViewType.DETAIL_GUIDE, DetailGuide.class, "", "")).getNextStartedActivity();
        assertEquals(TicketsAndPassesActivity.class.getName(), tickets.getComponent().getClassName());
    }

    @Test
    public void aNotificationWithoutATypeOpensItsDestination() throws InterruptedException {
        AppScreens.loadContent("school configuration");
        // opened puts the type's name; the next line overwrites that key with null.
        Intent untyped = opened(ModelEnum.EVENT, "game-live", EventDetailActivity.class, ViewType.GAME, Game.class, "", "");
        untyped.putExtra(LoadingActivity.NOTIFICATION_DATA_TYPE, (String) null); // as PushNotificationHandler puts a notification without a model
        Intent detail = open(untyped).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aNotificationOfAnInventoryWithoutAnIdOpensItsDestination() throws InterruptedException {
        AppScreens.loadContent("school configuration");
        // An inventory with an empty id still reaches its destination.
        Intent destination = open(opened(ModelEnum.INVENTORY, "", PushNotificationActivity.class, ViewType.PLACE, Inventory.class, "", "")).getNextStartedActivity();
        assertEquals(PushNotificationActivity.class.getName(), destination.getComponent().getClassName());
    }

    @Test
    public void aLightShowPushOpensTheThemedExperienceOfTheStoredCue() throws InterruptedException {
        AppScreens.loadContent("school configuration", "light show configuration");
        // The permissions are granted before the launch, so the cue screen is built already
        // holding them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);

        Intent launch = open(opened(ModelEnum.CUE, "cue-1", CUEActivity.class, ViewType.CUE, Cue.class, "", "")).getNextStartedActivity();
        assertEquals(CUEActivity.class.getName(), launch.getComponent().getClassName());
        // The loading screen passes the key string "arena" to the cue screen.
        assertEquals("arena", launch.getStringExtra(CUEActivity.EXTRA_CUE_API_KEY));

        CUEActivity cue = Robolectric.buildActivity(CUEActivity.class, launch).setup().get();
        CUEDataViewModel data = ViewModelProviders.of(cue).get(CUEDataViewModel.class);
        // The wait covers both the view model's data and the light show root. The title and
        // background read next could otherwise still be null.
        AppScreens.waitFor(() -> data.getCueData().getValue() != null && cue.findViewById(com.selrodor.live.R.id.light_show_root) != null);
        assertEquals("Arena Live", data.getCueData().getValue().getTitle());
        // The root's background is read as a ColorDrawable and its colour compared exactly.
        assertEquals(0xFFC62828, ((ColorDrawable) cue.findViewById(com.selrodor.live.R.id.light_show_root).getBackground()).getColor());
    }

    /** Starts the loading screen and waits until it has opened its destination. */
    private static ShadowActivity open(Intent intent) throws InterruptedException {
        // setup takes the screen to resumed. It finishes once it has started its destination, so
        // after the wait the started-activity queue is complete.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        AppScreens.waitFor(loading::isFinishing);
        return shadowOf(loading);
    }

    /** The intent of a tapped notification, with the extras PushNotificationHandler gives it. */
    private static Intent opened(ModelEnum type, String id, Class<?> destination, ViewType viewType, Class<?> model, String action, String url) {
        // Every intent is explicit to LoadingActivity with a fixed title and payload. Its
        // appContext reuses the notification id and the model's class name, so an empty id gives
        // an empty context id too.
        return new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class)
                .putExtra(LoadingActivity.DESTINATION, destination.getName())
                .putExtra(LoadingActivity.NOTIFICATION_DATA_ID, id)
                .putExtra(LoadingActivity.NOTIFICATION_DATA_TITLE, "Tip-off!")
                .putExtra(LoadingActivity.NOTIFICATION_DATA_TYPE, type.name())
                .putExtra(LoadingActivity.NOTIFICATION_ACTION, action)
                .putExtra(LoadingActivity.NOTIFICATION_URL, url)
                .putExtra("pushnotificationpayload", "Tigers vs. Bears is on.")
                .putExtra("appContext", Parcels.wrap(new AppContext(viewType, id, model.getName())));
    }
}
