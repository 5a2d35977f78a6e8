/*
 * Starts the app the way the launcher does, with StandInServer started first, and drives
 * SplashActivity through onboarding to home, an offline start, and the upgrade screen. Network
 * answers come on other threads, so each wait runs the main looper in a loop until a condition
 * holds or a deadline passes. The tests run in name order. The later-start tests rebuild the
 * cleared preferences through onboarded(), while the Realm data stays between tests. The static
 * helpers startFromLauncher, showHome, shown, idleUntil and visibleText are also used by the other
 * activity tests in this package.
 */
package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.HomeEventFragmentTest;
import com.ixmerex.fan.app.fragment.rewards.RewardsIntroFragment;

import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.model.realm.School;
import com.squareup.picasso.PicassoProvider;

import io.realm.Realm;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The start: the launcher from the manifest, with MainApplication, against the stand-in server. It
 * also serves as the README's start command: it prints the visible text of each screen reached.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // prints the first start before the later ones
public class SplashActivityStartTest {

    /**
     * The Robolectric application, which startFromLauncher asserts is a MainApplication.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartGoesThroughOnboardingToHomeWithTheChosenSegmentsStored() {
        SplashActivity splash = startFromLauncher().get();
        // Waiting for either outcome means a failed load ends the wait early instead of running
        // out the 20 second limit; the next assertion then requires onboarding.
        idleUntil(() -> shown(splash, R.id.onboardingWorkflow) || shown(splash, R.id.noData));
        print("First start", splash);
        assertTrue(shown(splash, R.id.onboardingWorkflow));
        assertEquals("Sample University", App.dataService().fetchSchool().getName());
        // the splash's last progress message, once every call of the load has answered
        assertEquals(app.getString(R.string.almost_there), ((TextView) splash.findViewById(R.id.progressMessages)).getText().toString());

        // the event types page: pick Football, which asks for the location
        pick(splash, 0, 0);
        // Picking Football requests the location permission; the test grants it and calls the
        // result callback itself, as Robolectric shows no permission dialog.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        splash.onRequestPermissionsResult(SplashActivity.LOCATION_PERMISSION_REQUEST,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        TextView next = splash.findViewById(R.id.rtv_viewPager_endText);
        next.performClick();
        // affiliations: the hint shows in the event types page's color, though Fan is preselected
        idle();
        // Page 0's hint color must not be transparent, and page 1's hint must show in the same
        // color.
        int hintColor = ((TextView) splash.adapter.getItem(0).getView().findViewById(R.id.must_select_one_text)).getCurrentTextColor();
        assertNotEquals(Color.TRANSPARENT, hintColor);
        assertEquals(hintColor, ((TextView) splash.adapter.getItem(1).getView().findViewById(R.id.must_select_one_text)).getCurrentTextColor());
        // Alumni beside the preselected Fan; then the rewards introduction, and start
        pick(splash, 1, 1);
        next.performClick();
        // Page 2 is the rewards introduction, and the next button's text changes to the start
        // label.
        assertTrue(splash.adapter.getItem(2) instanceof RewardsIntroFragment);
        assertEquals(app.getString(R.string.welcome_start), next.getText().toString());
        next.performClick();

        // getNextStartedActivity removes the recorded intent, so each started activity can be read
        // only once.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The initialPreferences extra set to true marks a start that came through onboarding.
        assertTrue(home.getBooleanExtra("initialPreferences", false));
        SharedPreferences segments = app.getSharedPreferences(app.getString(R.string.segmented_notification_prefs), Context.MODE_PRIVATE);
        // Only Football was picked, so a single team is stored; the demographics hold the
        // preselected fan and the picked alumni.
        assertEquals(Collections.singleton("TEAM:team-fb"), segments.getStringSet(app.getString(R.string.pref_segment_eventtypes), null));
        assertEquals(new HashSet<>(Arrays.asList("alumni", "fan")), segments.getStringSet(app.getString(R.string.pref_segment_demographics), null));
        showHome("First start, after onboarding: home", home);
    }

    @Test
    public void firstStartStaysOnTheEventTypesUntilOneIsPicked() {
        SplashActivity splash = startFromLauncher().get();
        // Unlike the first test, this wait does not stop on noData, since it needs the onboarding
        // pages.
        idleUntil(() -> shown(splash, R.id.onboardingWorkflow));
        splash.findViewById(R.id.rtv_viewPager_endText).performClick();
        idle();
        // With nothing picked, the next tap leaves the pager on page 0, requests no permission and
        // starts nothing.
        assertEquals(0, splash.getPager().getCurrentItem());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterStartGoesStraightToHome() {
        // The onboarding state is stored before the start, so the splash skips onboarding and
        // opens home.
        onboarded();
        SplashActivity splash = startFromLauncher().get();
        HomeActivity home = showHome("Later start: home", awaitHome(splash));
        // the stored schedule, as on the first start: today's result
        String slider = visibleText(home.findViewById(R.id.eventsList));
        assertTrue(slider, slider.contains(HomeEventFragmentTest.finishedGameCard()));
        assertEquals(View.GONE, splash.findViewById(R.id.onboardingWorkflow).getVisibility());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartWithoutNetworkUsesTheStoredData() {
        onboarded();
        // A first online start fills the stored data; the network is removed only after it.
        awaitHome(startFromLauncher().get());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the next start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity offline = startFromLauncher().get();
        // The intent is read at once with no idling, because with no network the splash opens home
        // during setup.
        Intent home = shadowOf(offline).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        showHome("Later start without network: home", home);
    }

    @Test
    public void offlineStartWithNothingStoredShowsTheNoConnectionImage() {
        // School and Arena rows are deleted, so the offline start finds nothing stored.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(School.class);
        realm.delete(Arena.class);
        realm.commitTransaction();
        realm.close();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = startFromLauncher().get();
        // noData is checked at once, with no wait.
        assertTrue(shown(splash, R.id.noData));
        assertEquals(View.GONE, splash.findViewById(R.id.onboardingWorkflow).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void outdatedVersionOpensTheUpgradeScreen() {
        // the version file asks for 1.0 at least; this install is older
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        SplashActivity splash = startFromLauncher().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent upgrade = shadowOf(splash).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        // The appVersion extra carries the required version from the version file.
        assertEquals("1.0", upgrade.getStringExtra("appVersion"));
        print("Start of an outdated version: upgrade screen", Robolectric.buildActivity(UpgradeActivity.class, upgrade).setup().get());
    }

    /**
     * What the first start's onboarding stored: a later start has it. (Robolectric clears the
     * preferences between tests, while the Realm stand-in keeps the first start's data.)
     */
    private void onboarded() {
        // apply() updates the in-memory preferences at once, so the next start sees these values.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.welcome_viewed), true).apply();
        app.getSharedPreferences(app.getString(R.string.segmented_notification_prefs), Context.MODE_PRIVATE).edit()
                .putStringSet(app.getString(R.string.pref_segment_eventtypes), Collections.singleton("TEAM:team-fb")).apply();
    }

    /** Waits for the splash screen to open home, and returns the intent it opened it with. */
    private static Intent awaitHome(SplashActivity splash) {
        // Polls with peekNextStartedActivity, which keeps the intent for the
        // getNextStartedActivity call that follows.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    /** Taps the item at a position of an onboarding page's list. */
    private static void pick(SplashActivity splash, int page, int position) {
        // Idling first lets the page's fragment create its view before the list is looked up.
        idle();
        RecyclerView list = splash.adapter.getItem(page).getView().findViewById(R.id.rv_segments);
        // The row has to be laid out, because findViewHolderForAdapterPosition returns null for a
        // position with no bound holder.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Starts the app as the launcher does: the launcher intent from the manifest. */
    static ActivityController<SplashActivity> startFromLauncher() {
        // The server is started before the activity is built, so the splash's first calls have
        // something to answer them.
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        // Android installs the manifest's content providers at the start; Robolectric leaves it to the test
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Reading the launcher intent from the package manager checks that the manifest names
        // SplashActivity as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup();
    }

    /**
     * Binds the media player service, builds home from the given intent, waits until the event
     * slider's progress bar is hidden, then idles 500 ms more before printing and checking the
     * layout.
     */
    static HomeActivity showHome(String title, Intent intent) {
        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idleUntil(() -> !shown(home, R.id.eventsListProgressBar));   // the event slider's load has ended
        idle();
        print(title, home);
        // home's content is laid out on the screen, with its cards
        assertTrue(home.findViewById(R.id.frameContainer).getHeight() > 0);
        assertTrue(((RecyclerView) home.findViewById(R.id.branchCards)).getAdapter().getItemCount() > 0);
        return home;
    }

    static boolean shown(android.app.Activity activity, int id) {
        // Only the view's own visibility is checked, not its parents'.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void print(String title, android.app.Activity activity) {
        System.out.println(title + ": " + visibleText(activity.getWindow().getDecorView()));
    }

    static void idle() {
        // The condition never holds, so this always runs the looper for the full 500 ms.
        idleUntil(() -> false, 500);
    }

    /** Runs the main looper until the condition holds; the calls answer on the network threads. */
    static void idleUntil(BooleanSupplier condition) {
        idleUntil(condition, 20_000);
    }

    /**
     * Checks the condition before each round, so a condition that already holds returns without
     * running the looper. Each round idles the main looper and then sleeps 20 ms, until the
     * condition holds or the wall-clock deadline passes. An interrupt sets the flag again and
     * returns early, so the caller goes on as if the wait had timed out.
     */
    static void idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Walks the view tree depth first; a view that is not VISIBLE is skipped together with its
     * whole subtree. Every non-empty TextView, buttons included, adds " | " and its text, so texts
     * "A" then "B" give " | A | B", and a screen with no visible text gives "".
     */
    public static String visibleText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(visibleText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
