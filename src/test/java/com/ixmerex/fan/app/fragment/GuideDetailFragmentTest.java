/*
 * Checks the fan guide end to end under Robolectric. It loads stored content, opens a container
 * guide through MenuFragmentTest.open and waits for its child cards. It then climbs from the "Bag
 * policy" label to the nearest clickable ancestor and clicks it. The recorded intent is unwrapped
 * to check the detail guide's view type and id, and is then replayed to build the detail screen.
 * That screen's text order and the HTML loaded into its description WebView are checked last.
 */
package com.ixmerex.fan.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.activity.SplashActivityStartTest;
import com.ixmerex.fan.app.activity.team.TeamActivityTest;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.model.AppContext;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fan guide: a container guide's child cards, and a detail guide's page. */
@RunWith(RobolectricTestRunner.class)
public class GuideDetailFragmentTest {

    @Test
    public void aContainerGuideShowsItsChildrenAndAChildCardOpensItsDetail() throws InterruptedException {
        // The guide tree nodes and both kinds of guide come from these stored content sets, so
        // they must be loaded before the guide opens.
        AppScreens.loadContent("school configuration", "arenas", "guide tree nodes", "container guides", "detail guides");
        AppScreens.bindMediaPlayerService();
        // Android starts the manifest's providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ContentActivity guide = MenuFragmentTest.open(new AppContext(ViewType.CONTAINER_GUIDE, "node-gameday", null));
        // The test polls for the labelled card instead of reading the view tree right after setup.
        AppScreens.waitFor(() -> TeamActivityTest.labelled(guide.getWindow().getDecorView(), "Bag policy") != null);
        String cards = SplashActivityStartTest.visibleText(guide.getWindow().getDecorView());
        System.out.println("Guide shows: " + cards);
        // visibleText separates texts with " | ", so each expected string is a card's title
        // followed by its summary.
        assertTrue(cards, cards.contains(" | Bag policy | Clear bags only"));
        assertTrue(cards, cards.contains(" | Parking | Lots open three hours before kickoff"));

        View card = TeamActivityTest.labelled(guide.getWindow().getDecorView(), "Bag policy");
        // The label itself has no click listener. The loop climbs parents until one does, or until
        // the root is reached, where the parent is no longer a View.
        while (!card.hasOnClickListeners() && card.getParent() instanceof View) {
            card = (View) card.getParent();
        }
        card.performClick();
        // Robolectric records started activities without launching them, so the intent is taken
        // from the shadow.
        Intent next = shadowOf(guide).getNextStartedActivity();
        AppContext detail = Parcels.unwrap(next.getParcelableExtra("appContext"));
        assertEquals(ViewType.DETAIL_GUIDE, detail.getViewType());
        assertEquals("node-bags", detail.getId());

        // The detail screen is built from the very intent the card sent, so its parcelled
        // AppContext travels the real path.
        ContentActivity page = Robolectric.buildActivity(ContentActivity.class, next).setup().get();
        AppScreens.waitFor(() -> SplashActivityStartTest.visibleText(page.getWindow().getDecorView()).contains("Bag policy"));
        String shown = SplashActivityStartTest.visibleText(page.getWindow().getDecorView());
        System.out.println("Guide detail shows: " + shown);
        // startsWith pins the order: the summary comes first, then the title.
        assertTrue(shown, shown.startsWith(" | Clear bags only | Bag policy | "));
        android.webkit.WebView description = page.findViewById(com.ixmerex.fan.app.R.id.formattedDescription);
        // The shadow WebView keeps the data of the last loadDataWithBaseURL call, so the rendered
        // HTML markup itself is checked.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("<p>Clear bags up to 12 by 12 inches are allowed.</p>"));
    }
}
