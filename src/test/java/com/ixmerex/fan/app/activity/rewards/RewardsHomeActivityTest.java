package com.ixmerex.fan.app.activity.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.SplashActivityStartTest;
import com.ixmerex.fan.app.fragment.rewards.RewardsLoginPendingFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsUserProfileFragment;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.UUID;

/**
 * The rewards screens from the drawer's intent, against the stand-in server's rewards API; the app starts with
 * its manifest's providers (Firebase's, which the sign-in needs), as on Android.
 */
@RunWith(ManifestProvidersRunner.class)
public class RewardsHomeActivityTest {

    private final Intent fromDrawer = new Intent(RuntimeEnvironment.getApplication(), RewardsHomeActivity.class);

    @Before
    @After
    public void noMember() throws ReflectiveOperationException {
        AppScreens.forgetRewardsMember();
    }

    @Test
    public void aFanSignsUpWithAnEmailAndReachesTheProfileEditorOnceTheEmailIsConfirmed() throws Exception {
        AppScreens.loadContent("school configuration", "rewards configuration");
        RewardsHomeActivity home = Robolectric.buildActivity(RewardsHomeActivity.class, fromDrawer).setup().get();
        EditText email = home.findViewById(R.id.email_entry);
        email.setText("fan.example.edu");
        home.findViewById(R.id.positive_button).performClick();
        String shown = SplashActivityStartTest.visibleText(home.findViewById(R.id.rewards_content));
        assertTrue(shown, shown.contains(home.getString(R.string.enter_valid_email)));

        String address = UUID.randomUUID() + "@example.edu";
        email.setText(address);
        home.findViewById(R.id.positive_button).performClick();
        AppScreens.waitFor(() -> shown(home) instanceof RewardsLoginPendingFragment);
        assertEquals(RewardsHomeActivity.STATE_PENDING, storedState());

        AppScreens.confirmEmail(address);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // the pending screen asks again
        AppScreens.waitFor(home::isFinishing);
        assertEquals(RewardsHomeActivity.STATE_PROFILE, storedState());
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(RewardsOptionsActivity.class.getName(), editor.getComponent().getClassName());
        RewardsOptionsActivity options = Robolectric.buildActivity(RewardsOptionsActivity.class, editor).setup().get();
        assertTrue(shown(options) instanceof RewardsUserProfileFragment);
    }

    private static Fragment shown(RewardsHomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.rewards_content);
    }

    private static int storedState() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt(RewardsHomeActivity.CURRENT_STATE, -1);
    }
}
