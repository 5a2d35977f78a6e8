/*
 * Builds PromotionContentActivity from an intent carrying a PROMOTION AppContext and checks what a
 * promotion shows and does. It covers the expiry and description, the merchant link opening
 * InternalWebView, a hidden link, and recovery after the stored promotion is deleted and the
 * screen recreated. It also covers a late detail after the screen is destroyed, the video and
 * rotating variants, offers in RedeemablesActivity that deep-link to tickets, and sharing through
 * FileProvider. Every test stores the school configuration and promotions and binds the media
 * player service before building a screen. A hook empties FileProvider's static cache before and
 * after each test.
 */
package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.ui.activities.flashseats.LoginActivity;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.PromotionRotateFragment;
import com.ixmerex.fan.app.fragment.PromotionVideoFragment;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.model.realm.School;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import standin.StandInServer;

/** A promotion's screen, opened as a promotion card or offer opens it. */
@RunWith(RobolectricTestRunner.class)
public class PromotionContentActivityTest {

    /** FileProvider keeps each authority's roots in a static cache, made from the application of the test that first asked it. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // The private static field is reached by reflection. Running the hook both before and
        // after means a test starts empty even if a test elsewhere left roots behind.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aPromotionShowsItsNameDescriptionAndMerchantLinkWhichOpensInTheApp() throws InterruptedException {
        AppScreens.loadContent("school configuration", "promotions");
        AppScreens.bindMediaPlayerService();
        // open builds and sets up the screen with the intent for the given promotion id.
        PromotionContentActivity activity = open("promo-redeem");
        // The whole decor view is flattened, so the expiry text and the name are found wherever
        // they sit.
        String shown = SplashActivityStartTest.visibleText(activity.getWindow().getDecorView());
        System.out.println("Promotion shows: " + shown);
        assertTrue(shown, shown.contains("Expires ") && shown.contains("10% off at the shop"));
        WebView description = activity.findViewById(R.id.rich_description);
        // The description is rendered in a WebView through loadDataWithBaseURL, and its data must
        // match exactly.
        assertEquals("Show this at the Tiger Team Shop.", shadowOf(description).getLastLoadDataWithBaseURL().data);

        TextView link = activity.findViewById(R.id.merchantUrl);
        assertEquals("http://127.0.0.1:18080/shop", link.getText().toString());
        // The merchant link opens inside the app: an InternalWebView intent whose URL extra is the
        // link.
        link.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(InternalWebView.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/shop", web.getStringExtra(InternalWebView.URL));
    }

    @Test
    public void aPromotionWithoutALinkShowsNoLink() throws InterruptedException {
        AppScreens.loadContent("school configuration", "promotions");
        AppScreens.bindMediaPlayerService();
        PromotionContentActivity activity = open("promo-venue");
        assertTrue(SplashActivityStartTest.visibleText(activity.getWindow().getDecorView()).contains("Halftime hot dogs"));
        // isShown is false when the view or any ancestor is not visible.
        assertFalse(activity.findViewById(R.id.merchantUrl).isShown());
    }

    @Test
    public void aPromotionGoneFromTheStoreWhileItsPageIsOpenShowsAgainOnceItsDetailArrivesAfterTheScreenTurns() throws InterruptedException {
        AppScreens.loadContent("school configuration", "promotions");
        AppScreens.bindMediaPlayerService();
        // The controller is kept so the same screen can be recreated after its promotion is
        // deleted.
        ActivityController<PromotionContentActivity> controller = Robolectric.buildActivity(PromotionContentActivity.class, intent("promo-redeem")).setup();
        // Every Promotion in the default Realm is deleted inside one transaction, and this
        // thread's instance is closed afterwards.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(Promotion.class);   // a later load no longer stores it
        realm.commitTransaction();
        realm.close();
        // the screen turns: its page comes back without the promotion, and asks for its detail
        PromotionContentActivity activity = controller.recreate().get();
        AppScreens.waitFor(() -> SplashActivityStartTest.visibleText(activity.getWindow().getDecorView()).contains("10% off at the shop"));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void aPromotionLeftBeforeItsDetailArrivesTakesTheLateDetailQuietly() throws InterruptedException {
        AppScreens.loadContent("school configuration", "promotions");
        AppScreens.bindMediaPlayerService();
        CountDownLatch left = new CountDownLatch(1);
        // The handler removes its own context on its first call, so it answers just this request.
        // It blocks on the latch until the screen is destroyed, then replies 200 with an empty
        // data array.
        StandInServer.start().handle("/api/FANAPP/promotions/promo-redeem", exchange -> {   // the detail comes once the fan has left
            exchange.getHttpContext().getServer().removeContext(exchange.getHttpContext());
            try {
                left.await();
            } catch (InterruptedException e) {
                // An interrupt while waiting is surfaced from the handler as an IOException.
                throw new IOException(e);
            }
            StandInServer.sendJson(exchange, 200, "{\"data\":[]}");
        });
        // The screen is taken through pause, stop and destroy before the latch opens, so the
        // answer can only arrive after it is gone.
        Robolectric.buildActivity(PromotionContentActivity.class, intent("promo-redeem")).setup().pause().stop().destroy();
        left.countDown();
        // Fifty rounds of 20 ms, about one second, each idle the main looper so callbacks of the
        // late answer run; the test passes if none throws.
        for (int i = 0; i < 50; i++) { // the answer
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aPromotionWithAYouTubeVideoShowsItInTheYouTubePlayer() throws InterruptedException {
        AppScreens.loadContent("school configuration", "promotions");
        AppScreens.bindMediaPlayerService();
        PromotionContentActivity activity = open("promo-video");
        // Idling lets the pending fragment transaction run before the fragments are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PromotionVideoFragment));
        String shown = SplashActivityStartTest.visibleText(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Season highlights"));
        // the YouTube player runs in the YouTube app, which this device lacks (the player stand-in says so)
        AlertDialog missing = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This video needs the YouTube app, which is not installed.", shadowOf(missing).getMessage().toString());
    }

    @Test
    public void aRotatingPromotionShowsItsImageOnTheRotatingPageThatKeepsTheScreenOn() throws InterruptedException {
        AppScreens.loadContent("school configuration", "promotions");
        AppScreens.bindMediaPlayerService();
        PromotionContentActivity activity = open("promo-rotate");
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PromotionRotateFragment));
        // The keep-screen-on bit must be set in the window's flags.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        ImageView image = activity.findViewById(R.id.image);
        // The image counts as loaded once its drawable is a BitmapDrawable.
        AppScreens.waitForImages(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void anOfferWithATicketsDeepLinkOpensTheTicketsInsteadOfThePromotion() throws InterruptedException {
        AppScreens.loadContent("school configuration", "promotions");
        AppScreens.bindMediaPlayerService();
        // The offers screen is built from a bare explicit intent with no extras.
        RedeemablesActivity offers = Robolectric.buildActivity(RedeemablesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedeemablesActivity.class)).setup().get();
        RecyclerView list = offers.findViewById(R.id.redeemablesList);
        // A holder of view type 0 is created and bound by hand, so no layout of the list is needed
        // to reach a later position.
        RecyclerView.ViewHolder offer = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(offer, 1);   // the second offer, below the screen's fold
        assertTrue(SplashActivityStartTest.visibleText(offer.itemView).contains("Season tickets on sale"));
        Thread.sleep(600); // the adapter ignores taps in its first half second
        offer.itemView.performClick();
        // the school sells tickets through several sources, so the deep link opens their list
        assertEquals(TicketsAndPassesActivity.class.getName(), shadowOf(offers).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOfferWithATicketsDeepLinkOpensTheOnlySourceWhenTheExperienceHasNoDoors() throws InterruptedException {
        AppScreens.loadContent("school configuration", "promotions");
        // The stored school is fetched, changed and written back before the offers screen is
        // built. It clears one ticket configuration and the experience's doors.
        School school = App.dataService().fetchSchool();
        school.setTicketmasterPresenceConfigurations(null);
        school.getExpappConfiguration().getDoors().clear();   // an experience set up without doors: Flash Seats is the only source
        App.dataService().update(school);
        AppScreens.bindMediaPlayerService();
        RedeemablesActivity offers = Robolectric.buildActivity(RedeemablesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedeemablesActivity.class)).setup().get();
        RecyclerView list = offers.findViewById(R.id.redeemablesList);
        RecyclerView.ViewHolder offer = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(offer, 1);
        Thread.sleep(600); // the adapter ignores taps in its first half second
        offer.itemView.performClick();
        // With those cleared, the offer opens the SDK's LoginActivity instead of the tickets list.
        assertEquals(LoginActivity.class.getName(), shadowOf(offers).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharingAPromotionHandsTheShareSheetItsTextAndItsImageThroughTheFileProvider() throws Exception {
        AppScreens.loadContent("school configuration", "promotions");
        AppScreens.bindMediaPlayerService();
        // Write-storage permission is granted before the share, which writes the image file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A component accepting text/plain SEND in the default category is registered, so the
        // share intent has a handler to resolve to.
        ComponentName messages = new ComponentName("com.example.messages", "com.example.messages.ShareActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(messages);
        IntentFilter sends = new IntentFilter(Intent.ACTION_SEND);
        sends.addDataType("text/plain");
        sends.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(messages, sends);

        PromotionContentActivity activity = open("promo-redeem");
        ImageView image = activity.findViewById(R.id.image);
        // The test waits for the bitmap before sharing, so an image is shown when the share runs.
        AppScreens.waitForImages(() -> image.getDrawable() instanceof BitmapDrawable);
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The inner intent names the registered component.
        assertEquals(messages, share.getComponent());
        // The shared text is the merchant URL, a newline, then the merchant name.
        assertEquals("http://127.0.0.1:18080/shop\nTiger Team Shop", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is exposed under the app's file provider authority, in its external root, as
        // share_image.png.
        assertEquals("content://com.ixmerex.fan.app.fileprovider/external/share_image.png", shared.toString());
        // The content URI is opened through the resolver. A PNG file's bytes 1 to 3 spell "PNG",
        // which confirms the written file is a PNG.
        try (InputStream png = activity.getContentResolver().openInputStream(shared)) {
            byte[] signature = new byte[4];
            assertEquals(4, png.read(signature));
            assertEquals("PNG", new String(signature, 1, 3));
        }
    }

    static PromotionContentActivity open(String id) {
        return Robolectric.buildActivity(PromotionContentActivity.class, intent(id)).setup().get();
    }

    private static Intent intent(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionContentActivity.class);
        // The context is stored under MainActivity.APP_CONTEXT, and its id chooses which stored
        // promotion the screen shows.
        intent.putExtra(MainActivity.APP_CONTEXT, Parcels.wrap(new AppContext(ViewType.PROMOTION, id, Promotion.class.getName())));
        return intent;
    }
}
