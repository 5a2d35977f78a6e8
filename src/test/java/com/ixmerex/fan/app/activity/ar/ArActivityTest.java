/*
 * A test that drives the AR card from ContentActivity into ArActivity twice. ContentActivity,
 * given an AR AppContext, starts ArActivity. On its first run, ArActivity puts UnsupportedDevice
 * into its launch container, and its close button finishes it. Setting the onboarding preference
 * and relaunching with the same intent makes ArActivity hand off to the AR module. The hand-off
 * shows up as a toast naming the image reference database and the guide image URL, and the
 * activity finishes itself.
 */
package com.ixmerex.fan.app.activity.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.fragment.ar.UnsupportedDevice;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.app.model.ViewType;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** AR from its card: ARCore finds this device unable, so the unsupported-device screen shows; after onboarding the AR module starts with the configuration's video and image database. */
@RunWith(ManifestProvidersRunner.class)
public class ArActivityTest {

    @Test
    public void theArCardShowsTheUnsupportedDeviceScreenAndAfterOnboardingStartsTheArModule() throws InterruptedException {
        AppScreens.loadContent("school configuration", "alternate reality configuration");
        AppScreens.bindMediaPlayerService();
        // The AR AppContext is wrapped with Parceler under MainActivity.APP_CONTEXT, the same
        // extra a card passes.
        Intent card = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra(MainActivity.APP_CONTEXT, Parcels.wrap(new AppContext(ViewType.AR)));
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, card).setup().get();
        Intent launch = shadowOf(content).getNextStartedActivity();
        assertEquals(ArActivity.class.getName(), launch.getComponent().getClassName());

        ArActivity ar = Robolectric.buildActivity(ArActivity.class, launch).setup().get();
        // The launch fragment is attached asynchronously, so waitFor polls until the container
        // holds one.
        AppScreens.waitFor(() -> ar.getSupportFragmentManager().findFragmentById(R.id.ar_launch_content) != null);
        assertTrue(ar.getSupportFragmentManager().findFragmentById(R.id.ar_launch_content) instanceof UnsupportedDevice);
        ar.findViewById(R.id.ar_close).performClick();
        assertTrue(ar.isFinishing());

        // onboarding done (its start button stores it): the next launch goes straight to the AR module
        PreferenceManager.getDefaultSharedPreferences(ar).edit().putBoolean("ar_onboarding_completed", true).commit();
        // The preference was written with commit, which is synchronous, so this second ArActivity
        // reads it while it is created.
        ArActivity again = Robolectric.buildActivity(ArActivity.class, launch).setup().get();
        // Advancing the main looper by 100 ms lets the posted start of the AR module run and raise
        // its toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.contains(again.getString(R.string.ar_image_reference_database))
                && toast.contains("http://127.0.0.1:18080/files/images/guide.png"));
        assertTrue(again.isFinishing());
    }
}
