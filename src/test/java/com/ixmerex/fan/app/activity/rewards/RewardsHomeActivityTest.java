package com.ixmerex.fan.app.activity.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.account.callbacks.AuthenticationCallback;
import com.ixmerex.fan.app.account.model.AuthenticationResponse;
import com.ixmerex.fan.app.activity.SplashActivityStartTest;
import com.ixmerex.fan.app.fragment.rewards.RewardsLoginPendingFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsUserProfileFragment;
import com.ixmerex.fan.model.rewards.RewardsCheckInData;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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

    @Test
    @Config(qualifiers = "h1000dp") // room for the tabs' rows below the profile's header
    public void theProfileShowsThePointsAndItsTabsTheHistoryThePrizesAndTheLeaderboard() throws Exception {
        AppScreens.loadContent("school configuration", "rewards configuration", "teams", "events");
        String email = signedUpMember();
        checkIn("game-1");
        RewardsHomeActivity home = Robolectric.buildActivity(RewardsHomeActivity.class, fromDrawer).setup().get();
        String name = email.substring(0, email.indexOf('@'));
        AppScreens.waitFor(() -> text(home).contains("Tiger T-shirt") && text(home).contains(name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the lists' next layout
        String shown = text(home);
        System.out.println("Rewards profile shows: " + shown);
        for (String expected : new String[]{email, "10/10", "HISTORY", "PRIZES", "RANKINGS",
                "Checked In - ", "Tigers vs. Hawks", "+10", "Tiger T-shirt", "Sideline pass", name}) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }
    }

    /** A member signed up through AccountManager as the login screen does, its email confirmed: the profile state. */
    private static String signedUpMember() throws Exception {
        String email = UUID.randomUUID() + "@example.edu";
        List<String> heard = new ArrayList<>();
        AccountManager.getInstance(RuntimeEnvironment.getApplication()).authenticate(email, "install-1", Build.DEVICE,
                new AuthenticationCallback() {
                    @Override
                    public void onSuccess(AuthenticationResponse response) {
                        heard.add("signed in");
                    }

                    @Override
                    public void onFailure(String error) {
                        heard.add(error);
                    }
                });
        AppScreens.waitFor(() -> !heard.isEmpty());
        assertEquals(List.of("signed in"), heard);
        AppScreens.confirmEmail(email);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(RewardsHomeActivity.CURRENT_STATE, RewardsHomeActivity.STATE_PROFILE).commit();
        return email;
    }

    /** The check-in call that the event screens make, from the arena. */
    private static void checkIn(String eventId) throws InterruptedException {
        RewardsCheckInData data = new RewardsCheckInData();
        data.seLocationId(eventId);
        data.setLocationType("EVENT");
        data.setLatitude(40.0f);
        data.setLongitude(-83.0f);
        List<String> heard = new ArrayList<>();
        AwsCallManager calls = new AwsCallManager(RuntimeEnvironment.getApplication());
        calls.addCall("rewards checkin", data);
        calls.doCalls(new AwsCallManager.CallManagerCallback() {
            @Override
            public void onSuccess() {
                heard.add("checked in");
            }

            @Override
            public void onFailure(String callName) {
                heard.add("failure " + callName);
            }

            @Override
            public void onUpdate(String update) {
            }
        });
        AppScreens.waitFor(() -> !heard.isEmpty());
        assertEquals(List.of("checked in"), heard);
    }

    private static String text(Activity activity) {
        return SplashActivityStartTest.visibleText(activity.findViewById(android.R.id.content));
    }

    private static Fragment shown(RewardsHomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.rewards_content);
    }

    private static int storedState() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt(RewardsHomeActivity.CURRENT_STATE, -1);
    }
}
