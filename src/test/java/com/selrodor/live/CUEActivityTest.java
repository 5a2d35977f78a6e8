/*
 * Exercises CUEActivity as a user would open it, using an intent that carries an api key, against
 * the local server that StandInServer starts. Each test builds the activity, then idles the main
 * looper in 20 ms steps while downloads on other threads fill CUEDataViewModel. It then inspects
 * the fragment tagged cue-main inside the cue_fragment container. Whether permissions are granted
 * before opening decides what appears first: with all of them the light show, with none the
 * onboarding pages. The static helpers here are also imported by CUEToneJobsTest, so changing them
 * affects both classes.
 */
package com.selrodor.live;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.selrodor.live.broadcast.ToneReceiver;
import com.selrodor.live.fragments.CUEHelpFragment;
import com.selrodor.live.fragments.CUEInfoFragment;
import com.selrodor.live.fragments.CUELightShowFragment;
import com.selrodor.live.fragments.CUEOnboardingFragment;
import com.selrodor.live.utils.helpers.CueHelper;
import com.selrodor.live.viewmodel.CUEDataViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The live experience as the app opens it: CUEActivity with arg:api_key, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CUEActivityTest {
    /**
     * The seven permissions granted up front; in these tests, opening with all of them granted
     * lands on the light show. CUEToneJobsTest grants the same set.
     */
    static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    static CUEActivity open(String apiKey, boolean navigationMenu) {
        // Both extras are read from the launch intent; setup() then runs create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CUEActivity.class)
                .putExtra("arg:api_key", apiKey)
                .putExtra("arg:enable_navigation_menu", navigationMenu);
        return Robolectric.buildActivity(CUEActivity.class, intent).setup().get();
    }

    /** Runs the main looper (and its clock) until the condition holds; downloads run on other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds, about 8 s of wall time. The looper's clock advances 20 ms per round,
        // so delayed main-thread work fires as the rounds pass.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Scoped to the activity, so every call for the same activity returns the same view model
     * instance.
     */
    static CUEDataViewModel data(CUEActivity activity) {
        return ViewModelProviders.of(activity).get(CUEDataViewModel.class);
    }

    static Fragment screen(CUEActivity activity) {
        // Returns null while no fragment carries the cue-main tag, which the instanceof checks
        // treat as false.
        return activity.getSupportFragmentManager().findFragmentById(R.id.cue_fragment)
                .getChildFragmentManager().findFragmentByTag("cue-main");
    }

    private static int color(View view) {
        // Throws ClassCastException if the background is anything other than a ColorDrawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static boolean torch(CameraManager cameras) {
        try {
            // A NullPointerException from the camera shadow is taken to mean the torch is off.
            return shadowOf(cameras).getTorchMode("0");
        } catch (NullPointerException neverSwitched) {
            return false;
        }
    }

    static void pick(CUEActivity activity, int menuItem) {
        NavigationView navigation = activity.findViewById(R.id.cue_navigation_view);
        // Selection first, then the drawer-closed callback, in the order a tap in the open drawer
        // delivers them. Idling afterwards runs whatever both posted before the caller inspects
        // the screen.
        activity.onNavigationItemSelected(navigation.getMenu().findItem(menuItem));
        activity.onDrawerClosed(navigation);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithApiKeyOnTheHomeThemedByItsCueData() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        CUEActivity activity = open("arena", true);

        waitFor(() -> data(activity).getCueData().getValue() != null);

        assertEquals("Arena Live", data(activity).getCueData().getValue().getTitle());
        assertTrue(screen(activity) instanceof CUELightShowFragment);
        // The light show root and the drawer header background both take the same color, themed by
        // the cue data.
        assertEquals(0xFFC62828, color(activity.findViewById(R.id.light_show_root)));
        assertEquals(0xFFC62828, color(activity.findViewById(R.id.cue_navigation_image_bg)));
        NavigationView navigation = activity.findViewById(R.id.cue_navigation_view);
        assertEquals("FAQ", navigation.getMenu().findItem(R.id.nav_help).getTitle().toString());
    }

    @Test
    public void themeIsFetchedBeforeTheExperienceOpens() throws Exception {
        // A one-element array lets the callback, which runs later on another path, record the key
        // it was given.
        String[] fetched = new String[1];
        CUEController.fetchCueTheme(RuntimeEnvironment.getApplication(), "arena", apiKey -> fetched[0] = apiKey);

        waitFor(() -> fetched[0] != null);

        assertEquals("arena", fetched[0]);
        // Fetching the theme also stores the endpoint that the cue data for this key is read from.
        assertEquals("http://127.0.0.1:18080/cue/data/arena", CueHelper.getEndpointUrl(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void unknownApiKeyGetsNoCueData() throws Exception {
        // No permissions are granted here; only the download's failure is checked.
        CUEActivity activity = open("nobody", true);

        waitFor(() -> data(activity).getDownloadDataResult().getValue() != null);

        assertFalse(data(activity).getDownloadDataResult().getValue());
    }

    @Test
    public void heardTonePlaysItsLightShowOnScreenMediaAndTorch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", flash);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source reports a 2000 ms duration with no preparation delay, so the show's
        // media can start and finish under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Collects each created player's shadow, so the test can find one that started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        CUEActivity activity = open("arena", false);
        // The tone is sent only once the light shows are loaded.
        waitFor(() -> data(activity).getLightShows().getValue() != null);
        View screenColor = activity.findViewById(R.id.light_show_color_background);

        // Delivers the trigger through ToneReceiver, with no audio involved.
        ToneReceiver.sendTone(activity, "1.2.3");

        // The waits follow the show in order: first screen color, media playing, torch on then
        // off, the second color, and finally the show no longer running. Every wait keeps the
        // looper's clock advancing.
        waitFor(() -> screenColor.getVisibility() == View.VISIBLE && color(screenColor) == 0xFF1E88E5);
        waitFor(() -> players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED));
        waitFor(() -> torch(cameras));
        waitFor(() -> !torch(cameras));
        waitFor(() -> color(screenColor) == 0xFFFDD835);
        waitFor(() -> !((CUELightShowFragment) screen(activity)).isRunning());
    }

    @Test
    public void anEndedLightShowAsksForARatingAndFourStarsOpenTheStorePage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // The 2000 ms media duration lets the show end, and its end is what brings up the review
        // dialog.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        CUEActivity activity = open("arena", false);
        waitFor(() -> data(activity).getLightShows().getValue() != null);

        ToneReceiver.sendTone(activity, "1.2.3");

        // The review dialog lives in the light show fragment's child manager, not in the
        // activity's.
        FragmentManager show = screen(activity).getChildFragmentManager();
        waitFor(() -> show.findFragmentByTag("dialog:review") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) show.findFragmentByTag("dialog:review")).getDialog();
        ((RatingBar) dialog.findViewById(R.id.cue_rating_value)).setRating(4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void triggerOfTheOpeningIntentPlaysItsShowOnceTheDataIsIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // The trigger arrives before the cue data, so the show must start once the download
        // completes, without any tone being sent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CUEActivity.class)
                .putExtra("arg:api_key", "arena").putExtra("arg:trigger", "1.2.3");
        CUEActivity activity = Robolectric.buildActivity(CUEActivity.class, intent).setup().get();
        View screenColor = activity.findViewById(R.id.light_show_color_background);

        waitFor(() -> screenColor.getVisibility() == View.VISIBLE && color(screenColor) == 0xFF1E88E5);
    }

    @Test
    public void onboardingAsksPermissionsPageByPageThenStartsTheShow() throws Exception {
        // With no permissions granted, the onboarding pages come first.
        CUEActivity activity = open("arena", false);
        assertTrue(screen(activity) instanceof CUEOnboardingFragment);
        ShadowActivity shadow = shadowOf(activity);

        // Accepting the invitation and passing the event page lead to the microphone page.
        activity.findViewById(R.id.cue_onboarding_invitation_submit).performClick();
        clickSubmitOn(activity, R.string.cue_onboarding_title_event);
        clickSubmitOn(activity, R.string.cue_onboarding_title_mic);
        ShadowActivity.PermissionsRequest mic = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, mic.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // FragmentActivity packs the requesting fragment's index into the upper 16 bits of the
        // request code; the fragment itself expects only the low 16 bits.
        screen(activity).onRequestPermissionsResult(mic.requestCode & 0xffff, mic.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        waitFor(() -> visiblePage(activity, R.string.cue_onboarding_title_camera) != null);
        View cameraPage = visiblePage(activity, R.string.cue_onboarding_title_camera);
        View skip = ((View) cameraPage.getParent()).findViewById(R.id.cue_onboarding_skip);
        // The camera page offers no skip, so its permission request has to be answered.
        assertEquals(View.GONE, skip.getVisibility());
        cameraPage = ((View) cameraPage.getParent()).findViewById(R.id.cue_onboarding_submit);
        cameraPage.performClick();
        ShadowActivity.PermissionsRequest camera = shadow.getLastRequestedPermission();
        // Whatever the camera page asked for is granted, and the result array reports two grants.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera.requestedPermissions);
        screen(activity).onRequestPermissionsResult(camera.requestCode & 0xffff, camera.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        waitFor(() -> visiblePage(activity, R.string.cue_onboarding_title_notifications) != null);
        View locationPage = (View) visiblePage(activity, R.string.cue_onboarding_title_notifications).getParent();
        // Skipping this page leaves ACCESS_FINE_LOCATION out of the required permissions, which
        // the last assert checks.
        locationPage.findViewById(R.id.cue_onboarding_skip).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen(activity) instanceof CUELightShowFragment);
        assertFalse(java.util.Arrays.asList(com.selrodor.live.utils.helpers.PermissionSettings.getInstance(activity)
                .getRequiredPermissions(activity)).contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void aSecondLaunchAfterTheTermsAreAcceptedSkipsOnboarding() {
        // The first activity is never closed; only its accepted invitation carries over to the
        // second launch.
        open("arena", false).findViewById(R.id.cue_onboarding_invitation_submit).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS); // on the pages after it

        ActivityController<CUEActivity> second = Robolectric.buildActivity(CUEActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CUEActivity.class).putExtra("arg:api_key", "arena"));
        List<Fragment> created = new ArrayList<>();
        // Registered before setup(), and recursively, so fragments created during onCreate, nested
        // ones included, are recorded. This proves onboarding is never created, not even briefly.
        second.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager manager, Fragment fragment, Bundle savedInstanceState) {
                created.add(fragment);
            }
        }, true);
        second.setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen(second.get()) instanceof CUELightShowFragment);
        assertFalse(created.stream().anyMatch(fragment -> fragment instanceof CUEOnboardingFragment));
    }

    /** The title view of the onboarding page that is shown with the given title. */
    private static View visiblePage(CUEActivity activity, int title) {
        String text = activity.getString(title);
        // Touchables are reached first, and each one's parent is searched for a title, so a page
        // is found through its own buttons.
        for (View view : activity.getWindow().getDecorView().getTouchables()) {
            View page = (View) view.getParent();
            TextView titleView = page.findViewById(R.id.cue_onboarding_title);
            // isShown() passes over pages with the same title that are not visible; the first
            // match wins.
            if (titleView != null && text.contentEquals(titleView.getText()) && page.isShown()) {
                return titleView;
            }
        }
        return null;
    }

    private static void clickSubmitOn(CUEActivity activity, int title) {
        // Idling first lets the previous click's page change settle before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        View titleView = visiblePage(activity, title);
        // The title string serves as the failure message, naming the page that was not found.
        assertTrue(activity.getString(title), titleView != null);
        ((View) titleView.getParent()).findViewById(R.id.cue_onboarding_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void helpListsTheFaqOfTheCueDataAndInfoMailsSupport() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        CUEActivity activity = open("arena", true);
        waitFor(() -> data(activity).getCueData().getValue() != null);

        pick(activity, R.id.nav_help);
        assertTrue(screen(activity) instanceof CUEHelpFragment);
        RecyclerView faq = activity.findViewById(R.id.cue_help_list);
        // Two waits are needed: the adapter knows its count before RecyclerView has laid out rows,
        // and getChildAt needs the rows.
        waitFor(() -> faq.getAdapter() != null && faq.getAdapter().getItemCount() == 2);
        waitFor(() -> faq.getChildCount() == 2);
        assertEquals("No. Sound is only used to hear the cues, 100% on your phone.",
                ((TextView) faq.getChildAt(1).findViewById(R.id.cue_li_help_body)).getText().toString());

        pick(activity, R.id.nav_info);
        assertTrue(screen(activity) instanceof CUEInfoFragment);
        TextView email = activity.findViewById(R.id.cueinfo_emailButton);
        // The info page fills in the support email asynchronously.
        waitFor(() -> "live@arena.example".contentEquals(email.getText()));
        assertEquals("Arena Live", ((TextView) activity.findViewById(R.id.cueinfo_titleTV)).getText().toString());
        email.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The email button opens a chooser that wraps the mail intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"live@arena.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
