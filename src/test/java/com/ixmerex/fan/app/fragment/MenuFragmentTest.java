/*
 * Tests concessions under Robolectric. It opens the places screen with the CONCESSIONS sub type
 * and waits for the "Tiger Grill" card. It then climbs from that label to the first clickable
 * ancestor and checks that the started intent carries a PLACE context for place-1. It builds the
 * menu screen from that same intent and checks the order of its items, category and prices. open
 * wraps any AppContext into a ContentActivity intent and is shared with GuideDetailFragmentTest.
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
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Concessions: the places' cards, and a place's menu grouped by category. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

    @Test
    public void concessionsShowTheirPlacesAndAPlaceCardOpensItsMenu() throws InterruptedException {
        // The places and their menus come from the "places" and "inventories" content sets.
        AppScreens.loadContent("school configuration", "arenas", "places", "inventories");
        AppScreens.bindMediaPlayerService();
        // Android starts the manifest's providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppContext concessions = new AppContext(ViewType.PLACES);
        // The sub type narrows the places view to concessions.
        concessions.setPlaceSubTypeEnum(PlaceSubTypeEnum.CONCESSIONS);
        ContentActivity places = open(concessions);
        AppScreens.waitFor(() -> TeamActivityTest.labelled(places.getWindow().getDecorView(), "Tiger Grill") != null);
        String cards = SplashActivityStartTest.visibleText(places.getWindow().getDecorView());
        System.out.println("Concessions show: " + cards);
        // The card's name is followed by its summary in the " | " separated text.
        assertTrue(cards, cards.contains(" | Tiger Grill | Stripes Lemonade"));

        View card = TeamActivityTest.labelled(places.getWindow().getDecorView(), "Tiger Grill");
        // The name label has no click listener, so the loop climbs to the nearest ancestor that
        // has one, stopping at the root.
        while (!card.hasOnClickListeners() && card.getParent() instanceof View) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent next = shadowOf(places).getNextStartedActivity();
        AppContext place = Parcels.unwrap(next.getParcelableExtra("appContext"));
        assertEquals(ViewType.PLACE, place.getViewType());
        assertEquals("place-1", place.getId());

        // The menu screen is built from the intent the card sent, so the PLACE context arrives
        // parcelled as in the app.
        ContentActivity menu = Robolectric.buildActivity(ContentActivity.class, next).setup().get();
        AppScreens.waitFor(() -> SplashActivityStartTest.visibleText(menu.getWindow().getDecorView()).contains("Fries"));
        String shown = SplashActivityStartTest.visibleText(menu.getWindow().getDecorView());
        System.out.println("Menu shows: " + shown);
        // startsWith pins the exact order: the place name, then each item's name, description and
        // price, with the category label inside the first item.
        assertTrue(shown, shown.startsWith(" | Tiger Grill | Burger | Quarter pound. | Food | $8.50 | Fries | Large. | $4.00 | "));
    }

    /**
     * setup takes the activity through create, start and resume, so its fragment is attached when
     * this returns.
     */
    static ContentActivity open(AppContext appContext) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("appContext", Parcels.wrap(appContext));
        return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
    }
}
