package com.ixmerex.fan.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.session.MediaSessionManager;
import android.os.Looper;

import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.activity.SplashActivityStartTest;
import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;
import com.ixmerex.fan.app.activity.rewards.RewardsOptionsActivity;
import com.ixmerex.fan.app.rewards.CheckInManager;
import com.ixmerex.fan.app.service.ContextEngine;
import com.ixmerex.fan.app.service.MediaPlayerService;
import com.ixmerex.fan.service.aws.AwsCallManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.MediaSessionService;
import standin.StandInServer;

/** What the screens' tests share: the content the app loads from the stand-in server, and the media service Android binds. */
public final class AppScreens {

    private AppScreens() {
    }

    /** Starts the stand-in server and runs the given call types through AwsCallManager, as the splash does; fails if one fails. */
    public static void loadContent(String... callTypes) throws InterruptedException {
        enableClicksAgain();
        StandInServer.start();
        AwsCallManager calls = new AwsCallManager(RuntimeEnvironment.getApplication());
        for (String callType : callTypes) {
            calls.addCall(callType);
        }
        runCalls(calls);
    }

    /** Runs the calls added to the manager, as the app runs them; fails if one fails. */
    public static void runCalls(AwsCallManager calls) throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        calls.doCalls(new AwsCallManager.CallManagerCallback() {
            @Override
            public void onSuccess() {
                result.set("success");
            }

            @Override
            public void onFailure(String callName) {
                result.set("failure " + callName);
            }

            @Override
            public void onUpdate(String update) {
            }
        });
        waitFor(() -> result.get() != null);
        assertTrue(result.get(), "success".equals(result.get()));
    }

    /**
     * ButterKnife ignores clicks from one click until its main-looper task re-enables them; a test that
     * ends before that task runs leaves them off for every later test in the process.
     */
    public static void enableClicksAgain() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Android binds the app's media service when a screen's audio player connects to it; Robolectric needs it handed over,
     * and the system's media session service (standin.MediaSessionService) in place before the service makes its session.
     */
    public static void bindMediaPlayerService() {
        MediaSessionManager sessions = RuntimeEnvironment.getApplication().getSystemService(MediaSessionManager.class);
        ReflectionHelpers.setField(sessions, "mService", MediaSessionService.create());
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE);
        MediaPlayerService media = Robolectric.buildService(MediaPlayerService.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(media, MediaPlayerService.class), media.onBind(bind));
    }

    /** Starts the stand-in server and the ticketing SDK as the app's start does: it installs the app's providers, and FlashSeatsProvider hands the SDK its context. */
    public static void startTicketingSdk() {
        StandInServer.start();
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("com.ixmerex.fan.app.axsprovider").close();
    }

    /** Taps an item of home's drawer: the screen it starts, once the drawer has closed. */
    public static Intent tapDrawerItem(Activity home, int item) {
        home.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(home).getNextStartedActivity();
    }

    /** Each item of the list as its adapter binds it, by its visible text. */
    public static List<String> boundItems(RecyclerView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            items.add(SplashActivityStartTest.visibleText(holder.itemView));
        }
        return items;
    }

    /** Runs the main looper until the condition holds, for up to 20 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Runs the main looper and Robolectric's clock until the condition holds, for up to 20 s of that clock: Picasso hands
     * its results over in timed batches, from its own thread, whose timed messages wait for that clock.
     */
    public static void waitForImages(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 80 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Confirms a rewards member's email on the stand-in server, as the link in its mail does. */
    public static void confirmEmail(String email) throws IOException {
        new URL(StandInServer.start().url("api/account/confirm?email=" + URLEncoder.encode(email, StandardCharsets.UTF_8))).openStream().close();
    }

    /**
     * Leaves no rewards member behind for the next test, as on a new install: the app keeps the member outside
     * the test's application, in its singletons (which hold the first application's preferences), the screens'
     * static links, the device's location and arenas and the in-memory store.
     */
    public static void forgetRewardsMember() throws ReflectiveOperationException {
        for (Class<?> singleton : new Class<?>[]{AccountManager.class, CheckInManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        RewardsHomeActivity.setSplashActivity(null);
        RewardsOptionsActivity.setParentActivity(null);
        App.setCurrentLocation(null);
        App.setInArenaIds(Collections.emptySet());
        ContextEngine.setInGeofence(false, new Location(LocationManager.GPS_PROVIDER));
        App.dataService().deleteRewardsInfo();
    }
}
