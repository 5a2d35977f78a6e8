/*
 * Opens ContentActivity on the news view for a given AppContext and checks what the news list
 * binds. newsFeed loads the stored content, follows two teams, binds the media player service and
 * registers Picasso's provider, returning an unstarted controller so each test calls setup itself.
 * The first test reads the four bound items in order, turns off the Twitter source in the venue
 * menu's popup, then climbs from a story's label to its clickable row and checks the detail
 * fragment's title and WebView body. The second sets a team id and expects the list to drop one of
 * the four items. Both tests pause the controller at the end.
 */
package com.ixmerex.fan.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.activity.SplashActivityStartTest;
import com.ixmerex.fan.app.activity.team.TeamActivityTest;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.model.AppContext;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The news feed: the Firestore collection's items of each kind, the filter menu, a story's detail. */
@RunWith(RobolectricTestRunner.class)
public class AggregatedFeedFragmentTest {

    /** The news screen for the context, with the content, the followed teams and the services that it needs. */
    private static ActivityController<ContentActivity> newsFeed(AppContext context) throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams");
        // Both teams are followed before the activity is built, so the feed starts with them in
        // place.
        HomeEventFragmentTest.pickEventTypes("TEAM:team-fb", "TEAM:team-mbb");
        AppScreens.bindMediaPlayerService();
        // Picasso sets itself up from this content provider, which Robolectric does not create on
        // its own, so it is registered by hand before the activity starts.
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(ContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("appContext", Parcels.wrap(context)));
    }

    @Test
    public void theFeedShowsEachKindNewestFirstFiltersAndOpensAStory() throws InterruptedException {
        ActivityController<ContentActivity> screen = newsFeed(new AppContext(ViewType.NEWS));
        ContentActivity news = screen.setup().get();
        RecyclerView list = news.findViewById(R.id.news_list);
        // The items arrive asynchronously, so the test polls until the adapter holds all four.
        AppScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        List<String> items = AppScreens.boundItems(list);
        System.out.println("News feed shows: " + items);
        // Each assertion passes the bound text as its message, so a failure shows what the row
        // actually held.
        assertTrue(items.get(0), items.get(0).contains("Tigers hold off Hawks 24-17") && items.get(0).contains("A late stop seals the win. | Tigers Athletics"));
        assertTrue(items.get(1), items.get(1).contains("Clear bag policy this season"));
        assertTrue(items.get(2), items.get(2).contains("tigershoops") && items.get(2).contains("Senior night at the arena"));
        assertTrue(items.get(3), items.get(3).contains("Tigers Football @tigersfootball | Game week. See you Saturday!"));
        assertFalse(SplashActivityStartTest.visibleText(news.getWindow().getDecorView()).contains("Tap to select filter"));

        // the filter menu: without Twitter the tweet goes
        shadowOf(news).clickMenuItem(R.id.menu_arena);
        // Robolectric keeps the most recently shown popup on the application's shadow; here that
        // is the filter menu the arena item opened.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        // Tapping the Twitter row turns that source off, and the list rebinds without the football
        // account's tweet.
        filter.getContentView().findViewById(R.id.twitter_filter_container).performClick();
        items = AppScreens.boundItems(list);
        // Four items less the one tweet leave three.
        assertEquals(3, items.size());
        assertFalse(items.toString(), items.toString().contains("tigersfootball"));

        // a story opens its detail
        View story = TeamActivityTest.labelled(list, "Tigers hold off Hawks");
        // The label found is a nested text view; walking up its parents until one has a click
        // listener reaches the row that opens the story.
        while (!story.hasOnClickListeners()) {
            story = (View) story.getParent();
        }
        story.performClick();
        // The detail opens as a fragment inside the same activity, so the test waits on the
        // fragment manager rather than on a started intent.
        AppScreens.waitFor(() -> news.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.ixmerex.fan.app.fragment.news.AggregatedFeedDetailFragment));
        String detail = SplashActivityStartTest.visibleText(news.getWindow().getDecorView());
        System.out.println("News detail shows: " + detail);
        assertTrue(detail, detail.contains("Tigers hold off Hawks 24-17"));
        // The detail fragment is taken as the last one in the fragment manager's list, the one
        // just added.
        android.webkit.WebView text = news.getSupportFragmentManager().getFragments().get(news.getSupportFragmentManager().getFragments().size() - 1)
                .getView().findViewById(R.id.news_web_view);
        // The story body is handed to the WebView as HTML data, so it is read from the shadow's
        // last loadDataWithBaseURL call instead of from visible text.
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("stopped the Hawks on fourth down"));
        // Pausing stops the feed's listener so it does not keep running after the test.
        screen.pause(); // the feed stops listening
    }

    @Test
    public void aTeamsFeedKeepsToThatTeamOnceTheItemsArrive() throws InterruptedException {
        AppContext football = new AppContext(ViewType.NEWS);
        football.setId("team-fb");
        ActivityController<ContentActivity> screen = newsFeed(football);
        ContentActivity news = screen.setup().get();
        com.ixmerex.fan.app.fragment.news.AggregatedFeedFragment feed = (com.ixmerex.fan.app.fragment.news.AggregatedFeedFragment)
                news.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.ixmerex.fan.app.fragment.news.AggregatedFeedFragment).findFirst().get();
        // Waits on the fragment's private data field, read by reflection, because that holds all
        // four items while the list itself shows fewer.
        AppScreens.waitFor(() -> org.robolectric.util.ReflectionHelpers.<List<?>>getField(feed, "data").size() == 4);
        List<String> items = AppScreens.boundItems(news.findViewById(R.id.news_list));
        // Of the four items the arena post is left out, so three rows remain.
        assertEquals(items.toString(), 3, items.size());
        assertFalse(items.toString(), items.toString().contains("Senior night at the arena"));
        screen.pause();
    }
}
