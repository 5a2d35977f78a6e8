/*
 * Exercises home's card list against content loaded into Realm. The main test creates and binds
 * each card through the adapter, clicks it, and reduces the started intent to the activity's short
 * name plus the AppContext's view type and id or the api key, comparing all eleven in order before
 * opening the teams card's intent. Other tests delete promotions so they return only through
 * home's resume fetch and count as an impression, add a second promotion to see which one gets the
 * card, delete a detail guide so its container collapses, and store a selected arena to narrow the
 * teams list. The After hook clears the in-arena ids that one test sets, since that state lives on
 * App and would carry into later tests.
 */
package com.ixmerex.fan.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.SplashActivityStartTest;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.utils.ImpressionMonitor;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.DetailGuide;
import com.ixmerex.fan.model.realm.Promotion;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.ixmerex.fan.service.DataService;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Home's card feed: each kind of card the stand-in's school has, in its card order, the screen a tap opens, the refresh and the promotions' impressions. */
@RunWith(ManifestProvidersRunner.class)
public class BranchFragmentHomeCardsTest {

    @After
    public void leaveTheArena() {
        // Null here removes the arena-2 presence set by the card test.
        App.setInArenaIds(null);
    }

    @Test
    public void eachCardShowsInOrderAndOpensItsScreen() throws InterruptedException {
        // The last two content sets supply the AR and Arena Live cards.
        AppScreens.loadContent("school configuration", "arenas", "teams", "events", "places", "promotions", "container guides",
                "detail guides", "guide tree nodes", "alternate reality configuration", "light show configuration");
        App.setInArenaIds(Collections.singleton("arena-2"));   // the light show runs in the arena
        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();   // home asks for the location permission when it has none
        RecyclerView cards = home.findViewById(R.id.branchCards);
        List<String> shown = new ArrayList<>();
        Intent teams = null;
        // Each card is created and bound through the adapter directly, so cards beyond the visible
        // area are covered too.
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = cards.getAdapter().createViewHolder(cards, cards.getAdapter().getItemViewType(i));
            cards.getAdapter().bindViewHolder(holder, i);
            holder.itemView.performClick();
            // Every card is expected to start an activity; one that did not would leave next null
            // and fail on the following line.
            Intent next = shadowOf(home).getNextStartedActivity();
            // Strips everything up to the last dot, so ".activity.ContentActivity" becomes
            // "ContentActivity".
            String opens = next.getComponent().getShortClassName().replaceAll(".*\\.", "");
            if (next.hasExtra("appContext")) {
                AppContext context = Parcels.unwrap(next.getParcelableExtra("appContext"));
                opens += " " + context.getViewType() + " " + context.getId();
                // Keeps the teams card's intent so that screen can be started after the loop.
                teams = context.getViewType() == ViewType.TEAMS ? next : teams;
            } else if (next.hasExtra("arg:api_key")) {
                opens += " " + next.getStringExtra("arg:api_key");
            }
            // substring(3) drops the leading " | " that visibleText puts before the first text, so
            // " | Schedule" becomes "Schedule".
            shown.add(SplashActivityStartTest.visibleText(holder.itemView).substring(3) + ": " + opens);
        }
        assertEquals(Arrays.asList(
                "Schedule: ContentActivity EVENTS Schedule",
                "Teams: ContentActivity TEAMS Teams",
                "Map: MapActivity",
                "Concessions: ContentActivity PLACES CONCESSIONS",
                "Tiger Team Shop: ContentActivity PLACE place-3",
                "News: ContentActivity NEWS News",
                "Student section giveaway: PromotionContentActivity PROMOTION promo-home",
                "Game day guide: ContentActivity CONTAINER_GUIDE node-gameday",
                "AR experience: ContentActivity AR AR experience",
                "Arena Live: CUEActivity arena",
                "Tournament bracket: BracketActivity"), shown);

        // the teams card lists the school's teams (one a sport)
        ContentActivity list = Robolectric.buildActivity(ContentActivity.class, teams).setup().get();
        // The teams list shows each sport once, each entry prefixed by " | ".
        AppScreens.waitFor(() -> SplashActivityStartTest.visibleText(list.findViewById(R.id.branchCards)).equals(" | Football | Men's Basketball"));
    }

    @Test
    public void onResumeTheCardsRefreshAndAPromotionShownTwoSecondsCountsAsAnImpression() throws Exception {
        AppScreens.loadContent("school configuration", "arenas", "teams", "events");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // With every promotion deleted before home opens, the card is absent at first and can only
        // appear through the fetch home runs on resume.
        realm.delete(Promotion.class);
        realm.commitTransaction();
        realm.close();

        AppScreens.bindMediaPlayerService();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView cards = controller.get().findViewById(R.id.branchCards);
        // -1 is what indexOf returns when no bound card has that title.
        assertEquals(-1, position(cards, "Student section giveaway"));
        // home's own calls on resume bring the promotions, and the cards refresh
        AppScreens.waitFor(() -> position(cards, "Student section giveaway") >= 0);

        // the fan scrolls to the promotion, looks at it for two seconds and leaves home
        cards.scrollToPosition(position(cards, "Student section giveaway"));
        // Runs pending main-thread work so the scroll lays out the promotion card and the monitor
        // sees it on screen.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(2100);   // the monitor reads the wall clock
        // Pausing home ends the viewing, by then just over two seconds after the card showed,
        // which is what lets the monitor count promo-home.
        controller.pause();
        // The monitor is a private field of HomeActivity, read by reflection; its impressions
        // LiveData holds the ids it counted.
        Field monitor = HomeActivity.class.getDeclaredField("promoImpressionMonitor");
        monitor.setAccessible(true);
        assertEquals(Collections.singleton("promo-home"), ((ImpressionMonitor) monitor.get(controller.get())).getImpressions().getValue());
    }

    @Test
    public void ofTwoPromotionsAtOneLevelTheLastPushedIsItsCard() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams", "events", "promotions");
        Promotion pushed = App.dataService().fetchPromotions().stream().filter(promotion -> "promo-home".equals(promotion.getId())).findFirst().get();
        // The copy shares promo-home's placement, so the two compete for one card; only the id,
        // name and timestamps differ.
        Promotion later = new Promotion(pushed);   // edited before promo-home, pushed after it
        later.setId("promo-raffle");
        later.setName("Season ticket raffle");
        // Edited 60 seconds earlier but pushed 60 seconds later, so the test shows the push time,
        // not the edit time, decides which one gets the card.
        later.set_ts(pushed.get_ts() - 60);
        later.set_pushTs(pushed.get_pushTs() + 60);
        App.dataService().saveRealmObject(later);

        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView cards = home.findViewById(R.id.branchCards);
        assertTrue(position(cards, "Season ticket raffle") >= 0);
        // promo-home no longer has a card of its own.
        assertEquals(-1, position(cards, "Student section giveaway"));
    }

    @Test
    public void aGuideWithOneChildLeftIsThatChildsCard() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams", "container guides", "detail guides", "guide tree nodes");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Deleting the parking guide leaves its container with one child, the bag policy guide,
        // which home then shows as a card in its own right.
        realm.where(DetailGuide.class).equalTo("id", "guide-parking").findFirst().deleteFromRealm();
        realm.commitTransaction();
        realm.close();
        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(position(home.findViewById(R.id.branchCards), "Bag policy") >= 0);
    }

    @Test
    public void aChosenArenasTeamsCardListsItsTeamsAlone() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams");
        // commit writes the arena choice at once, so it is in place before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(DataService.SELECTED_ARENA, "arena-2").commit();
        AppScreens.bindMediaPlayerService();
        AppContext teams = new AppContext(ViewType.TEAMS);
        teams.setTitle("Teams");
        ContentActivity list = Robolectric.buildActivity(ContentActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("appContext", Parcels.wrap(teams))).setup().get();
        // Waits for any text first, then checks it exactly: arena-2 has only the men's basketball
        // team.
        AppScreens.waitFor(() -> SplashActivityStartTest.visibleText(list.findViewById(R.id.branchCards)).length() > 0);
        assertEquals(" | Men's Basketball", SplashActivityStartTest.visibleText(list.findViewById(R.id.branchCards)));
    }

    /** The position of the card with that title, or -1. */
    private static int position(RecyclerView cards, String title) {
        // boundItems gives a card's text as " | " plus its title, so a card carrying any text
        // beyond the title would not match.
        return AppScreens.boundItems(cards).indexOf(" | " + title);
    }
}
