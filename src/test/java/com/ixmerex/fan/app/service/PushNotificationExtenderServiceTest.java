/*
 * Tests that the app's OneSignal extender service turns a push carrying the app's "fanx" data into
 * a notification on the app's channel, whose tap goes through LoadingActivity to the event. A push
 * without that data sends a STATS_UPDATED broadcast instead, and with both notification
 * preferences off neither happens. Each test loads stored content, installs the app's handler
 * through receivePushes, and then feeds JSON through push. push builds the intent OneSignal's
 * receiver would and calls the library's non-public onHandleWork reflectively. The After hook
 * re-initialises OneSignal without a received-handler, so later tests do not reach this class's
 * PushNotificationHandler.
 */
package com.ixmerex.fan.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.LoadingActivity;
import com.ixmerex.fan.app.widget.PushNotificationHandler;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** A push as the OneSignal library hands it over: a notification on the app's channel, a silent refresh, none when off. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationExtenderServiceTest {

    /**
     * The Robolectric application of the running test; the OneSignal calls, the preferences and
     * the receiver all use it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetHandler() {
        // Runs after each test and installs no received-handler, so the PushNotificationHandler
        // set in receivePushes does not outlive the test.
        OneSignal.startInit(app).init(); // the library keeps the last handler in a static
    }

    /** Hands pushes to the app's handler, as MainApplication does when the app has a OneSignal app id, with notifications on. */
    private NotificationManager receivePushes() {
        // The handler has to be in place before the first push, because push goes straight into
        // the library, which calls the handler it holds.
        OneSignal.startInit(app).setNotificationReceivedHandler(new PushNotificationHandler(app)).init();
        // Both preference keys are turned on here; the last section of the first test turns them
        // off to check that nothing is posted.
        setNotifications(true);
        // The shadow of this manager records every posted notification, and the assertions count
        // those records.
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aPushShowsOnTheAppsChannelASilentOneRefreshesAndNoneShowsWhenOff() throws Exception {
        // Configuration and events are stored first; per the comment below, the silent push's
        // refresh waits for a delay taken from the school.
        AppScreens.loadContent("school configuration", "events");
        NotificationManager manager = receivePushes();

        push("{\"fanx\": {\"id\": \"game-live\", \"type\": \"EVENT\", \"name\": \"Tip-off!\", \"body\": \"Tigers vs. Bears is on.\","
                + " \"image\": \"http://127.0.0.1:18080/files/images/team.png\", \"action\": \"\", \"url\": \"\"}}");
        // The notification is built off the test thread, so the test polls for it instead of
        // asserting right after push returns.
        AppScreens.waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The channel id is the app id, so every notification is posted on the app's own channel.
        assertEquals(App.appId(), shown.getChannelId());
        assertEquals("Tip-off!", shadowOf(shown).getContentTitle().toString());
        assertEquals("Tigers vs. Bears is on.", shadowOf(shown).getContentText().toString());
        // getSavedIntent recovers the Intent wrapped in the PendingIntent, so the tap target can
        // be checked without firing it.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LoadingActivity.class.getName(), open.getComponent().getClassName());
        // The tap opens LoadingActivity, not EventDetailActivity; the real destination and the
        // "fanx" id travel as extras.
        assertEquals(EventDetailActivity.class.getName(), open.getStringExtra(LoadingActivity.DESTINATION));
        assertEquals("game-live", open.getStringExtra(LoadingActivity.NOTIFICATION_DATA_ID));

        // a silent push (no payload of the app's): the screens refresh their stats after the school's delay
        AtomicInteger refreshes = new AtomicInteger();
        // Counts every STATS_UPDATED broadcast sent to the application from here on.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes.incrementAndGet();
            }
        }, new IntentFilter("STATS_UPDATED"));
        // A null argument leaves the "a" key out of the payload, so the push carries no data of
        // the app's.
        push(null);
        // Advances the paused main looper's clock by four seconds, which runs any messages delayed
        // up to then, such as the refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // at most twice the average of 2 s
        // Exactly one broadcast for the one silent push; the earlier push with data sent none.
        assertEquals(1, refreshes.get());

        // notifications off in settings: nothing shows
        setNotifications(false);
        // Same id as the first push but a new title, so a second notification here would be a new
        // post, not a leftover.
        push("{\"fanx\": {\"id\": \"game-live\", \"type\": \"EVENT\", \"name\": \"Halftime\", \"body\": \"31-28\"}}");
        // A real sleep gives the background build time to finish before the looper is drained, so
        // a late post would still be caught.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Still one, the first push's notification, so the push with preferences off posted
        // nothing.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // The push with preferences off sent no refresh broadcast either.
        assertEquals(1, refreshes.get());
    }

    @Test
    public void eachOfTwoPushesOpensItsOwnGame() throws Exception {
        AppScreens.loadContent("school configuration", "events");
        NotificationManager manager = receivePushes();

        // These payloads have no image, action or url keys; the notification is still posted.
        push("{\"fanx\": {\"id\": \"game-live\", \"type\": \"EVENT\", \"name\": \"Tip-off!\", \"body\": \"Tigers vs. Bears is on.\"}}");
        AppScreens.waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);
        push("{\"fanx\": {\"id\": \"game-next\", \"type\": \"EVENT\", \"name\": \"Next up\", \"body\": \"Tigers vs. Lions.\"}}");
        // Waits for the second notification as well, so the loop below sees both.
        AppScreens.waitFor(() -> shadowOf(manager).getAllNotifications().size() == 2);
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            String id = shadowOf(shown.contentIntent).getSavedIntent().getStringExtra(LoadingActivity.NOTIFICATION_DATA_ID);
            // The title is the failure message. The expected id is chosen by title: "Tip-off!"
            // must carry "game-live" and any other title "game-next", so the test fails if both
            // taps lead to the same game.
            assertEquals(shadowOf(shown).getContentTitle().toString(), "Tip-off!".equals(shadowOf(shown).getContentTitle().toString()) ? "game-live" : "game-next", id);
        }
    }

    @Test
    public void aMessageOnlyPushHasNoModelToOpenSoNothingIsPostedAndNothingFails() throws Exception {
        // Only the configuration is stored, and the payload below has no "fanx" object.
        AppScreens.loadContent("school configuration");
        NotificationManager manager = receivePushes();
        // the notification is built in an AsyncTask: run it here and keep what it throws
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Runs each AsyncTask on the calling thread. An exception thrown while building is stored
        // instead of being lost on another thread, and the build has finished by the time push
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            try {
                task.run();
            } catch (Throwable t) {
                failure.set(t);
            }
        });

        // The only data is a "message" field, with no "fanx" object.
        push("{\"message\": \"Doors open at 6.\"}");
        // The build threw nothing, not even inside the AsyncTask.
        assertNull(failure.get());
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    /**
     * Writes both notification keys in the default preferences; commit writes synchronously, so
     * the next push already reads the new values.
     */
    private void setNotifications(boolean on) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_livegame), on)
                .putBoolean(app.getString(R.string.pref_auto_notification), on)
                .commit();
    }

    /** Hands a push to the app's extender service the way OneSignal's receiver does: the message's data as its JSON payload. */
    private void push(String additionalData) throws Exception {
        // nanoTime gives each call a fresh notification id.
        JSONObject custom = new JSONObject().put("i", "push-" + System.nanoTime()); // OneSignal drops a repeated id
        if (additionalData != null) {
            // The app's data goes under "a" inside "custom".
            custom.put("a", new JSONObject(additionalData));
        }
        // "custom" is stored as a JSON string inside the payload, not as a nested object; alert
        // and title are left empty.
        JSONObject payload = new JSONObject().put("custom", custom.toString()).put("alert", "").put("title", "");
        // The timestamp is in seconds since the epoch.
        Intent intent = new Intent().putExtra("json_payload", payload.toString()).putExtra("timestamp", System.currentTimeMillis() / 1000);
        // create() runs the service's onCreate before any work is handed to it.
        PushNotificationExtenderService service = Robolectric.buildService(PushNotificationExtenderService.class).create().get();
        // onHandleWork is declared on the library's base class and is not public, so it is looked
        // up there and made accessible. invoke runs it on the test thread, and a failure inside
        // arrives as an InvocationTargetException through "throws Exception".
        Method work = NotificationExtenderService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, intent);
    }
}
