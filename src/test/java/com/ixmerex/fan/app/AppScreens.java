package com.ixmerex.fan.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.media.session.MediaSessionManager;
import android.os.Looper;

import androidx.media.MediaBrowserServiceCompat;

import com.ixmerex.fan.app.service.MediaPlayerService;
import com.ixmerex.fan.service.aws.AwsCallManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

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
        StandInServer.start();
        AtomicReference<String> result = new AtomicReference<>();
        AwsCallManager calls = new AwsCallManager(RuntimeEnvironment.getApplication());
        for (String callType : callTypes) {
            calls.addCall(callType);
        }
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

    /** Runs the main looper until the condition holds, for up to 20 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
