package com.ixmerex.fan.app.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.activity.DrawerActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.InternalWebView;
import com.ixmerex.fan.app.activity.MapActivity;
import com.ixmerex.fan.app.activity.RedeemablesActivity;
import com.ixmerex.fan.app.utils.ImpressionMonitor;
import com.ixmerex.fan.model.realm.School;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.Collections;

/** Ads and sponsors: the sponsor's stored ad on the schedule (static sponsors, DFP off), and the map's DFP slot when DFP is on. */
@RunWith(ManifestProvidersRunner.class)
public class AdsTest {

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
        AppScreens.waitForImages(() -> ad.getAnimation() != null);   // it fades in once its image has loaded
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

    @After
    public void backToStaticSponsors() throws InterruptedException {
        DFPAd.clearAdViewMap();
        AppScreens.loadContent("school configuration");
    }

    @Test
    public void withDfpTheMapsSlotTakesThePhonesOrTabletsUnitAndHidesWhenTheAdsLibraryCannotLoad() throws Exception {
        AppScreens.loadContent("school configuration", "arenas", "places", "sponsors", "dfp configuration");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        School school = realm.where(School.class).findFirst();
        school.getFeaturesEnabledInApp().setDfp(true);
        school.setDisableStaticSponsors(true);
        realm.copyToRealmOrUpdate(school);
        realm.commitTransaction();
        realm.close();

        assertEquals("/6499/tigers/map", openMapsDfpUnit());
        // the gameday offers' slot, which has no unit of its own: the default one, hidden the same way
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DrawerActivity.launch(from, RedeemablesActivity.class);   // as the drawer opens it
        RedeemablesActivity offers = Robolectric.buildActivity(RedeemablesActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        DFPAd slot = offers.findViewById(R.id.promotionDfpAd);
        assertEquals("/6499/tigers/default", ((PublisherAdView) slot.getChildAt(0)).getAdUnitId());
        assertEquals(View.GONE, slot.getVisibility());
        RuntimeEnvironment.setQualifiers("sw600dp");   // the tablet's configuration has no map unit: its default one
        assertEquals("/6499/tigers/tablet", openMapsDfpUnit());
    }

    /** Opens the map from a screen, as the app does; the ad unit of its DFP slot, which the ads library (no Play services here) fails to fill, so it hides. */
    private static String openMapsDfpUnit() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MapActivity.launch(from);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        DFPAd slot = map.findViewById(R.id.mapDfpAd);
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.mapStaticAd).getVisibility());
        return ((PublisherAdView) slot.getChildAt(0)).getAdUnitId();
    }
}
