/*
 * Tests for the rewards screens against the rewards API, with account state shared through the
 * default SharedPreferences. The stored CURRENT_STATE decides what RewardsHomeActivity shows: the
 * login form, the pending email check or the profile. The helpers pendingMember and signedUpMember
 * sign up real accounts through AccountManager and store that state directly, which skips the
 * login form. Server answers arrive off the main thread and are delivered through the main looper.
 * Because of that, the tests poll with AppScreens.waitFor or idle the looper before they read the
 * screen. checkIn earns points by sending the rewards check-in call. text and shown read back the
 * visible text and the current fragment.
 */
package com.ixmerex.fan.app.activity.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.account.callbacks.AuthenticationCallback;
import com.ixmerex.fan.app.account.model.AccountProfile;
import com.ixmerex.fan.app.account.model.AuthenticationResponse;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.activity.SplashActivityStartTest;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsLoginFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsLoginPendingFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsUserProfileFragment;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.rewards.RewardsCheckInData;
import com.google.android.material.tabs.TabLayout;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    /**
     * Every test builds its activities from this intent, so each screen starts the way the drawer
     * starts it.
     */
    private final Intent fromDrawer = new Intent(RuntimeEnvironment.getApplication(), RewardsHomeActivity.class);

    @Before
    @After
    public void noMember() throws ReflectiveOperationException {
        // Runs before and after each test, because the member lives in storage outside the
        // activities and would otherwise leak from one test into the next.
        AppScreens.forgetRewardsMember();
    }

    @Test
    public void aFanSignsUpWithAnEmailAndReachesTheProfileEditorOnceTheEmailIsConfirmed() throws Exception {
        AppScreens.loadContent("school configuration", "rewards configuration");
        RewardsHomeActivity home = Robolectric.buildActivity(RewardsHomeActivity.class, fromDrawer).setup().get();
        EditText email = home.findViewById(R.id.email_entry);
        // "fan.example.edu" has no '@', so it is refused on the device with the enter_valid_email
        // text and no request is sent.
        email.setText("fan.example.edu");
        home.findViewById(R.id.positive_button).performClick();
        String shown = SplashActivityStartTest.visibleText(home.findViewById(R.id.rewards_content));
        assertTrue(shown, shown.contains(home.getString(R.string.enter_valid_email)));

        // A random address signs up a new account on each run, so an earlier run's account cannot
        // answer for this one.
        String address = UUID.randomUUID() + "@example.edu";
        email.setText(address);
        home.findViewById(R.id.positive_button).performClick();
        // The sign-up answer arrives asynchronously; the pending fragment replaces the login form
        // only once it is handled.
        AppScreens.waitFor(() -> shown(home) instanceof RewardsLoginPendingFragment);
        assertEquals(RewardsHomeActivity.STATE_PENDING, storedState());
        // 25 rounds of 20 ms give about half a second of real time for the refused answer to
        // arrive; idling the looper after each sleep delivers it.
        for (int i = 0; i < 25; i++) { // the pending screen's first ask, refused while the email is unconfirmed
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(home.isFinishing());

        AppScreens.confirmEmail(address);
        // idleFor moves the looper's clock forward 30 s, so the pending screen's delayed retry
        // runs, this time against a confirmed email.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // the pending screen asks again
        // On a confirmed answer the screen stores STATE_PROFILE, starts the options screen and
        // finishes itself.
        AppScreens.waitFor(home::isFinishing);
        assertEquals(RewardsHomeActivity.STATE_PROFILE, storedState());
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(RewardsOptionsActivity.class.getName(), editor.getComponent().getClassName());
        RewardsOptionsActivity options = Robolectric.buildActivity(RewardsOptionsActivity.class, editor).setup().get();
        assertTrue(shown(options) instanceof RewardsUserProfileFragment);
    }

    @Test
    public void aFanWhoSkipsTheEmailCheckIsNotTakenToTheProfileWhenTheConfirmedEmailsAnswerComesLate() throws Exception {
        AppScreens.loadContent("school configuration", "rewards configuration");
        // The email is confirmed before the screen opens, so the late answer is a confirmed one;
        // the earlier skip must still stop it from opening the profile.
        AppScreens.confirmEmail(pendingMember());
        RewardsHomeActivity home = skipWhileTheProfileIsAsked();
        // Null means the late answer started no activity once the screen had ended.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aFanWhoSkipsTheEmailCheckLeavesNoRetryBehindWhenTheUnconfirmedEmailsAnswerComesLate() throws Exception {
        AppScreens.loadContent("school configuration", "rewards configuration");
        // Here the email stays unconfirmed, so the late answer is a refusal; the retry it could
        // schedule is what this test looks for.
        pendingMember();
        RewardsHomeActivity home = skipWhileTheProfileIsAsked();
        // Null after 30 s of looper time means no retry was left to run against the ended screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // when the email check would have asked again
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "h1000dp") // room for the tabs' rows below the profile's header
    public void theProfileShowsThePointsAndItsTabsTheHistoryThePrizesAndTheLeaderboard() throws Exception {
        AppScreens.loadContent("school configuration", "rewards configuration", "teams", "events");
        String email = signedUpMember();
        checkIn("game-1");
        RewardsHomeActivity home = Robolectric.buildActivity(RewardsHomeActivity.class, fromDrawer).setup().get();
        String name = email.substring(0, email.indexOf('@'));
        // text is read again on each poll, so the wait ends only when the header, the prize list
        // and the name are all laid out.
        AppScreens.waitFor(() -> text(home).contains(email) && text(home).contains("Tiger T-shirt") && text(home).contains(name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the lists' next layout
        String shown = text(home);
        System.out.println("Rewards profile shows: " + shown);
        // A single 10-point check-in gives "10/10" and a "+10" history row; the tab titles appear
        // upper-case.
        for (String expected : new String[]{email, "10/10", "HISTORY", "PRIZES", "RANKINGS",
                "Checked In - ", "Tigers vs. Hawks", "+10", "Tiger T-shirt", "Sideline pass", name}) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }
    }

    @Test
    public void theOptionsEditTheProfileShowTheRulesAndSignOut() throws Exception {
        AppScreens.loadContent("school configuration", "rewards configuration");
        signedUpMember();
        RewardsHomeActivity home = Robolectric.buildActivity(RewardsHomeActivity.class, fromDrawer).setup().get();
        // The profile must be stored locally before the options are opened, since the editor is
        // filled from it.
        AppScreens.waitFor(() -> App.dataService().fetchAccountData() != null);
        home.findViewById(R.id.toolbar_options).performClick();
        // The options screen is built from the intent that the toolbar tap started.
        RewardsOptionsActivity options = Robolectric.buildActivity(RewardsOptionsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        options.findViewById(R.id.editProfile).performClick();
        ((EditText) options.findViewById(R.id.first_name_entry)).setText("Pat");
        ((EditText) options.findViewById(R.id.last_name_entry)).setText("Tiger");
        ((EditText) options.findViewById(R.id.username_entry)).setText("pt2026");
        ((EditText) options.findViewById(R.id.phone_number_entry)).setText("6145550100");
        ((ViewGroup) options.findViewById(R.id.categories_containers)).getChildAt(0).performClick();
        // Tapping the first category opens a list dialog; picking position 1 chooses the student
        // group.
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        choices.getListView().performItemClick(null, 1, 1); // Student
        options.findViewById(R.id.toolbar_right_text).performClick(); // Save
        // Saving is asynchronous; the profile_updated toast marks the server's answer.
        AppScreens.waitFor(() -> options.getString(R.string.profile_updated).equals(ShadowToast.getTextOfLatestToast()));

        // The first home is finished and a new one built, so the profile is read again from the
        // saved data.
        home.finish();
        RewardsHomeActivity again = Robolectric.buildActivity(RewardsHomeActivity.class, fromDrawer).setup().get();
        AppScreens.waitFor(() -> text(again).contains("Pat Tiger"));
        assertTrue(text(again), text(again).contains("pt2026"));
        AccountProfile saved = App.dataService().fetchAccountData();
        assertEquals("6145550100", saved.getPhoneNumber());
        // The membership chosen in the dialog is saved under the group id "group-student".
        assertEquals("group-student", saved.getRewardsMemberships().get(0).getRewardsMembershipGroupId());

        again.findViewById(R.id.toolbar_options).performClick();
        RewardsOptionsActivity optionsAgain = Robolectric.buildActivity(RewardsOptionsActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        optionsAgain.findViewById(R.id.view_rules_and_regs).performClick();
        RewardsRulesAndRegulations rules = Robolectric.buildActivity(RewardsRulesAndRegulations.class,
                shadowOf(optionsAgain).getNextStartedActivity()).setup().get();
        WebView rulesText = rules.findViewById(R.id.rich_text_area);
        // The rules text is loaded into the WebView with loadDataWithBaseURL, so its data is
        // compared as it was passed.
        assertEquals("One check-in per event.", shadowOf(rulesText).getLastLoadDataWithBaseURL().data);

        optionsAgain.findViewById(R.id.sign_out).performClick();
        // Signing out finishes both the options screen and the home screen beneath it.
        assertTrue(optionsAgain.isFinishing() && again.isFinishing());
        RewardsHomeActivity signedOut = Robolectric.buildActivity(RewardsHomeActivity.class, fromDrawer).setup().get();
        // After sign-out, a new home screen starts at the login form.
        assertTrue(shown(signedOut) instanceof RewardsLoginFragment);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void aPrizeIsRedeemedWhenThePointsAllowAndNotAgainSoSoon() throws Exception {
        AppScreens.loadContent("school configuration", "rewards configuration", "teams", "events");
        signedUpMember();
        // Two check-ins of 10 points each give "20/20" before any prize is redeemed.
        checkIn("game-1");
        checkIn("game-live");
        RewardsHomeActivity home = Robolectric.buildActivity(RewardsHomeActivity.class, fromDrawer).setup().get();
        AppScreens.waitFor(() -> text(home).contains("20/20") && text(home).contains("Sideline pass"));
        // The sideline pass costs 100 points, more than the 20 earned, so its row shows what is
        // needed instead of offering it.
        assertTrue(text(home), text(home).contains("You need 100 points to redeem this prize."));
        RecyclerView prizes = home.findViewById(R.id.rewards_prizes_recycler_view);

        prizes.getChildAt(1).performClick(); // the sideline pass, 100 points
        RewardsPrizeDetailActivity tooDear = Robolectric.buildActivity(RewardsPrizeDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // A prize the points cannot cover hides the redeem button and shows the lock.
        assertEquals(View.GONE, tooDear.findViewById(R.id.positive_button).getVisibility());
        assertEquals(View.VISIBLE, tooDear.findViewById(R.id.lock).getVisibility());

        prizes.getChildAt(0).performClick(); // the T-shirt, 10 points
        RewardsPrizeDetailActivity detail = Robolectric.buildActivity(RewardsPrizeDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        Button redeem = detail.findViewById(R.id.positive_button);
        assertEquals("Redeem for 10 pts", redeem.getText().toString());
        redeem.performClick();
        Intent redemption = shadowOf(detail).getNextStartedActivity();
        RewardsRedemptionActivity confirm = Robolectric.buildActivity(RewardsRedemptionActivity.class, redemption).setup().get();
        // On this confirmation screen negative_button is the one that redeems.
        confirm.findViewById(R.id.negative_button).performClick(); // Yes, redeem
        AppScreens.waitFor(() -> text(confirm).contains("10 points have been spent"));
        confirm.findViewById(R.id.positive_button).performClick(); // Close
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // The confirmation's result is handed to the detail screen here; the detail finishes once
        // it receives RESULT_OK.
        shadowOf(detail).receiveResult(redemption, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        assertTrue(detail.isFinishing());

        // Redeeming again with the same intent is refused by the server as too recent, and that
        // refusal surfaces as the redeemed_error_recent toast.
        RewardsRedemptionActivity again = Robolectric.buildActivity(RewardsRedemptionActivity.class, redemption).setup().get();
        again.findViewById(R.id.negative_button).performClick();
        AppScreens.waitFor(() -> again.getString(R.string.redeemed_error_recent).equals(ShadowToast.getTextOfLatestToast()));

        home.finish();
        RewardsHomeActivity after = Robolectric.buildActivity(RewardsHomeActivity.class, fromDrawer).setup().get();
        // 20 points earned minus 10 spent show as "10/20", so the failed second redemption cost
        // nothing.
        AppScreens.waitFor(() -> text(after).contains("10/20"));
    }

    @Test
    public void aCheckInAtTheGameInTheArenaCreditsItsPointsOnce() throws Exception {
        AppScreens.loadContent("school configuration", "rewards configuration", "teams", "arenas", "events");
        AppScreens.bindMediaPlayerService();
        signedUpMember();
        // The parent id names the team, just as the schedule's row sets it.
        AppContext live = new AppContext(ViewType.GAME, "game-live", Game.class.getName()); // as the schedule's game row
        live.setParentId("team-mbb");
        Intent game = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class)
                .putExtra(MainActivity.APP_CONTEXT, Parcels.wrap(live));
        // Out of the arena's zone the button offers the points but cannot be used to check in.
        deviceAt(40.03, -83.02); // two kilometres off
        EventDetailActivity away = Robolectric.buildActivity(EventDetailActivity.class, game).setup().get();
        assertEquals("10pts Out of zone", checkInButton(away));

        // Moving the device inside the zone turns the button into a working check-in.
        deviceAt(40.0101, -83.0201);
        EventDetailActivity there = Robolectric.buildActivity(EventDetailActivity.class, game).setup().get();
        assertEquals("10pts Check in", checkInButton(there));
        there.findViewById(R.id.rewards_check_in).performClick();
        TextView status = there.findViewById(R.id.check_in_status);
        // The check-in answer arrives asynchronously; the status text changes to you_checked_in
        // once it is handled.
        AppScreens.waitFor(() -> there.getString(R.string.you_checked_in).equals(status.getText().toString()));

        EventDetailActivity later = Robolectric.buildActivity(EventDetailActivity.class, game).setup().get();
        // A new event screen shows the points as already added, and the profile shows 10 of 10, so
        // the tap credited them once.
        assertEquals("10pts Added", checkInButton(later));
        RewardsHomeActivity profile = Robolectric.buildActivity(RewardsHomeActivity.class, fromDrawer).setup().get();
        AppScreens.waitFor(() -> text(profile).contains("10/10"));
    }

    /** The text of the check-in button on the event's media tab, once the fan picks the tab. */
    private static String checkInButton(EventDetailActivity detail) throws InterruptedException {
        // The check-in text exists only once the event screen has loaded its data.
        AppScreens.waitFor(() -> detail.findViewById(R.id.check_in_text) != null);
        ((TabLayout) detail.findViewById(R.id.tabs_game_detail)).getTabAt(EventDetailFragment.MEDIA_TAB_POSITION).select();
        // Idling runs the tab change, so the media tab's views are laid out before the text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) detail.findViewById(R.id.check_in_text)).getText().toString();
    }

    /** The device's location as Android's location service hands it to the app, with the app's location setting on. */
    private static void deviceAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes the location preference at once, before the geofence check below reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.pref_location), true).commit();
        // Without fine-location permission granted, the app could not read the simulated position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time, so it counts as a recent position.
        location.setTime(System.currentTimeMillis());
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // simulateLocation hands the fix to the GPS provider's listeners and makes it the last
        // known position.
        shadowOf(locations).simulateLocation(location);
        ((MainApplication) app).checkInsideOfExistingGeofences();
    }

    /** A member signed up through AccountManager as the login screen does, its email confirmed: the profile state. */
    private static String signedUpMember() throws Exception {
        String email = pendingMember();
        AppScreens.confirmEmail(email);
        // Storing STATE_PROFILE directly skips the sign-up screens, so the home screen opens on
        // the profile.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(RewardsHomeActivity.CURRENT_STATE, RewardsHomeActivity.STATE_PROFILE).commit();
        return email;
    }

    /** A member signed up through AccountManager as the login screen does, its email not confirmed yet: the pending state. */
    private static String pendingMember() throws Exception {
        String email = UUID.randomUUID() + "@example.edu";
        // The callback may run on another thread; the test waits until it has recorded either a
        // success or an error string.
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
        // Any error text in place of "signed in" makes this fail and prints the server's message.
        assertEquals(List.of("signed in"), heard);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(RewardsHomeActivity.CURRENT_STATE, RewardsHomeActivity.STATE_PENDING).commit();
        return email;
    }

    /**
     * Opens the rewards screen on the pending member's email check and taps "skip for now" while the profile call the
     * check makes on opening is still out (the main looper, which hands its answer over, has not run); Android then
     * ends the screen, and the answer comes.
     */
    private RewardsHomeActivity skipWhileTheProfileIsAsked() throws InterruptedException {
        // The controller is kept so the screen can be paused, stopped and destroyed later, and the
        // looper is not idled, so the profile answer requested on opening is still undelivered.
        ActivityController<RewardsHomeActivity> controller = Robolectric.buildActivity(RewardsHomeActivity.class, fromDrawer).create().start().resume();
        RewardsHomeActivity home = controller.get();
        assertTrue(shown(home) instanceof RewardsLoginPendingFragment);
        TextView skip = home.findViewById(R.id.bottom_link_text);
        assertEquals(home.getString(R.string.skip_for_now), skip.getText().toString());
        skip.performClick();
        assertTrue(home.isFinishing());
        // Runs the rest of the lifecycle, as Android does for a finishing screen, before the
        // answer arrives.
        controller.pause().stop().destroy();
        // 50 rounds of 20 ms give about a second of real time; each idle delivers whatever answer
        // has come back.
        for (int i = 0; i < 50; i++) { // the answer
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    /** The check-in call that the event screens make, from the arena. */
    private static void checkIn(String eventId) throws InterruptedException {
        RewardsCheckInData data = new RewardsCheckInData();
        // The event id is sent as the location id with the type "EVENT", at fixed coordinates.
        data.seLocationId(eventId);
        data.setLocationType("EVENT");
        data.setLatitude(40.0f);
        data.setLongitude(-83.0f);
        AwsCallManager calls = new AwsCallManager(RuntimeEnvironment.getApplication());
        calls.addCall("rewards checkin", data);
        // runCalls sends the queued "rewards checkin" call to the server.
        AppScreens.runCalls(calls);
    }

    private static String text(Activity activity) {
        // android.R.id.content is the root of the activity's own layout, so toolbar and decor text
        // outside it are left out.
        return SplashActivityStartTest.visibleText(activity.findViewById(android.R.id.content));
    }

    private static Fragment shown(RewardsHomeActivity activity) {
        // Null when no fragment is in the rewards container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.rewards_content);
    }

    private static int storedState() {
        // Returns -1 when no state has been stored.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt(RewardsHomeActivity.CURRENT_STATE, -1);
    }
}
