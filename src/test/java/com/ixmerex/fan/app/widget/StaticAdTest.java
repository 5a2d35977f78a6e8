package com.ixmerex.fan.app.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.InternalWebView;
import com.ixmerex.fan.app.utils.ImpressionMonitor;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

/** The sponsor's ad on the schedule from home's card (static sponsors, DFP off): the stored ad's image, its impression, its link. */
@RunWith(ManifestProvidersRunner.class)
public class StaticAdTest {

    @Test
    public void theScheduleShowsItsSponsorsAdCountsItsImpressionAndATapOpensItsLink() throws Exception {
        AppScreens.loadContent("school configuration", "arenas", "teams", "events", "sponsors", "dfp configuration");
        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();   // home asks for the location permission when it has none
        RecyclerView cards = home.findViewById(R.id.branchCards);
        RecyclerView.ViewHolder card = cards.getAdapter().createViewHolder(cards, cards.getAdapter().getItemViewType(0));
        cards.getAdapter().bindViewHolder(card, 0);   // the first card is the schedule
        card.itemView.performClick();

        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        ContentActivity schedule = controller.get();
        StaticAd ad = schedule.findViewById(R.id.eventStaticAd);
        for (int i = 0; i < 80 && ad.getAnimation() == null; i++) {   // it fades in once its image has loaded
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));   // Picasso hands its results over in timed batches
            Thread.sleep(20);
        }
        Bitmap image = ((BitmapDrawable) ad.getDrawable()).getBitmap();
        assertEquals(4 * image.getHeight(), image.getWidth());   // the ad's image (files/images/ad.png, 64x16), not the placeholder (32x18)
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(0, ((DFPAd) schedule.findViewById(R.id.eventDfpAd)).getChildCount());   // no served ad beside the sponsor's

        ad.performClick();
        Intent link = shadowOf(schedule).getNextStartedActivity();
        assertEquals(InternalWebView.class.getName(), link.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/files/tickets.html", link.getStringExtra(InternalWebView.URL));

        Thread.sleep(2100);   // the monitor reads the wall clock
        controller.pause();
        Field monitor = StaticAd.class.getDeclaredField("promoImpressionMonitor");
        monitor.setAccessible(true);
        assertEquals(Collections.singleton("ad-schedule"), ((ImpressionMonitor) monitor.get(ad)).getImpressions().getValue());
    }
}
