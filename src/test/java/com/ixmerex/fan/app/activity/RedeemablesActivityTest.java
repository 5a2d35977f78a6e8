/*
 * Builds each screen from the intent the previous one produced: home's drawer tap gives the intent
 * that creates the offers screen, and the first row's tap gives the promotion intent. The offers
 * list's visible text must name the promotion, and the promotion screen must receive the
 * promotion's AppContext under MainActivity.APP_CONTEXT.
 */
package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;

import com.selrodor.live.broadcast.ManifestProvidersRunner;

/** Gameday offers: the drawer's item lists the redeemable promotions, and a tap opens one. */
@RunWith(ManifestProvidersRunner.class)
public class RedeemablesActivityTest {

    @Test
    public void theDrawersOffersListTheRedeemablePromotionsAndATapOpensOne() throws InterruptedException {
        // The content is loaded and the media player service bound before HomeActivity is set up,
        // the same order the other drawer tests in this package use.
        AppScreens.loadContent("school configuration", "promotions");
        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent offers = AppScreens.tapDrawerItem(home, R.id.redeemables);
        assertEquals(RedeemablesActivity.class.getName(), offers.getComponent().getClassName());

        RedeemablesActivity activity = Robolectric.buildActivity(RedeemablesActivity.class, offers).setup().get();
        RecyclerView list = activity.findViewById(R.id.redeemablesList);
        // visibleText joins every visible non-empty TextView under the list, so a contains check
        // finds the offer wherever its row sits.
        String shown = SplashActivityStartTest.visibleText(list);
        System.out.println("Offers show: " + shown);
        assertTrue(shown, shown.contains("10% off at the shop"));

        // The sleep has to come before the click; 600 ms clears the half second by 100 ms, and a
        // tap inside that window would start nothing, leaving getNextStartedActivity null.
        Thread.sleep(600); // the adapter ignores taps in its first half second
        list.getChildAt(0).performClick();
        Intent promotion = shadowOf(activity).getNextStartedActivity();
        assertEquals(PromotionContentActivity.class.getName(), promotion.getComponent().getClassName());
        // The extra is a Parceler-wrapped AppContext, so it is unwrapped before its id is
        // compared.
        assertEquals("promo-redeem", ((AppContext) Parcels.unwrap(promotion.getParcelableExtra(MainActivity.APP_CONTEXT))).getId());
    }
}
