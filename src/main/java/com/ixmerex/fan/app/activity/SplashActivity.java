/*
 * Runs the launch screen: onResume either restores an onboarding page already built or starts
 * loading, and loading refreshes data through AwsCallManager in two rounds when online before
 * doFinalSetup decides what to show. When a school and at least one arena are stored, the rest of
 * the configured splash delay is waited out, then the user goes straight to HomeActivity or sees
 * the onboarding pager. Otherwise a no-connection image replaces the splash. The fragments list,
 * selectedPage and isOnboardingFinished are shared pager state that onPageSelected, showNext,
 * endTextOnClick and handleCantSwipe read and update together, while SharedPreferences carries the
 * welcome-viewed flag and the selected arena across launches.
 */
package com.ixmerex.fan.app.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.BuildConfig;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.adapter.OnboardingWorkflowAdapter;
import com.ixmerex.fan.app.fragment.SectionFragment;
import com.ixmerex.fan.app.fragment.SegmentFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsIntroFragment;
import com.ixmerex.fan.app.model.Segment;
import com.ixmerex.fan.app.model.SegmentManager;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.app.utils.NoLongerSupportedUtils;
import com.ixmerex.fan.app.utils.XperielUtil;
import com.ixmerex.fan.app.widget.CustomCirclePageIndicator;
import com.ixmerex.fan.app.widget.CustomViewPager;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.model.realm.Cue;
import com.ixmerex.fan.model.realm.RewardsConfiguration;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.service.FetchVersionCallback;
import com.ixmerex.fan.service.FetchVersionService;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import logging.AppLogger;

import io.realm.Sort;

import java.util.List;

/**
 * Shows a splash screen.
 */
public class SplashActivity extends AppCompatActivity implements
        ViewPager.OnPageChangeListener,
        CustomViewPager.CantSwipeListener,
        AwsCallManager.CallManagerCallback {
    /**
     * Request code sent with the fine-location request in askForPermissions.
     */
    public static final int LOCATION_PERMISSION_REQUEST = 1000;
    /**
     * Preference key read in doAwsCalls with a default of true; while it is not stored as false,
     * the larger first-load set of calls is queued.
     */
    private static final String FIRST_LOAD = "first_load";
    /**
     * Arena count that means one venue: with exactly one arena, doFinalSetup stores its id as the
     * selected arena and turns multi-venue mode off.
     */
    private static final int SINGLE_VENUE = 1;

    @BindView(R.id.imgFooter)
    View imgFooter;

    @BindView(R.id.splashBackground)
    View splashBackground;

    @BindView(R.id.noData)
    ImageView noData;

    @BindView(R.id.onboardingWorkflow)
    View onboardingWorkflow;

    @BindView(R.id.pager)
    CustomViewPager pager;

    @BindView(R.id.indicator)
    CustomCirclePageIndicator indicator;

    @BindView(R.id.rtv_viewPager_endText)
    RobotoTextView viewPagerEndText;

    @BindView(R.id.rootLayout)
    RelativeLayout rootLayout;

    @BindView(R.id.progressMessages)
    TextView progressMessage;

    @BindView(R.id.viewPager_endTextWrapper)
    LinearLayout viewPagerEndTextWrapper;

    /**
     * Set by SplashActivity_MembersInjector during onCreate; onResume uses it to check the version
     * when the device is online.
     */
    FetchVersionService fetchVersionService;

    /**
     * Set by injection in onCreate, which must happen before onCreate reads the welcome-viewed
     * flag and before any later read or write.
     */
    SharedPreferences sharedPreferences;

    /**
     * Created on the first setupOnboardingWorkflowPages call and reused if the pages are set up
     * again.
     */
    protected OnboardingWorkflowAdapter adapter;
    private AwsCallManager callManager;
    /**
     * Onboarding pages in pager order, the same list the adapter is built with, so a pager
     * position indexes straight into it in onPageSelected, showNext and handleCantSwipe.
     */
    private List<Fragment> fragments;
    private Animation inAnimation;
    private Animation outAnimation;
    /**
     * Preference key loaded from resources in onCreate; once its value is true, later launches
     * skip the pager and go straight to HomeActivity.
     */
    private String welcomeViewedKey;
    /**
     * True on the last pager page or when the welcome pages were already viewed; it decides
     * whether endTextOnClick leaves for HomeActivity or moves one page on.
     */
    private boolean isOnboardingFinished = false;
    /**
     * While true, the next onResume resets it and returns early, skipping both the page restore
     * and the version check.
     */
    private boolean isFromPermissionDialogFragment = false;
    /**
     * Minimum time in milliseconds the splash stays up, read from a string resource; 0 means no
     * minimum.
     */
    private long splashDelay = 0;
    /**
     * Holds the delayed finishSplash post; onPause removes everything queued on it so a paused
     * screen does not move on.
     */
    private final Handler splashHandler = new Handler();

    /**
     * Wall-clock time of onCreate, used by doFinalSetup to work out how much of splashDelay is
     * left.
     */
    private long splashCreateTime;
    /**
     * Stays -1 until the pager is built; from then on onResume restores this page instead of
     * reloading data.
     */
    private int selectedPage = -1;
    /**
     * Keeps the location prompt to one request per activity instance.
     */
    private boolean askedForPermission = false;

    /**
     * Runs doFinalSetup whenever a broadcast reaches it; onPause and onStop unregister it and
     * ignore the error thrown when it is not registered.
     */
    private BroadcastReceiver success = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            doFinalSetup();
        }
    };

    /**
     * Copies the UPDATE_MESSAGE extra into the progress text, but only for the DATALOAD_STATUS
     * action, matched without regard to case.
     */
    private BroadcastReceiver updateState = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("DATALOAD_STATUS")) {
                progressMessage.setText(intent.getStringExtra("UPDATE_MESSAGE"));
            }
        }
    };

    /**
     * Last step of every load path, whether the calls succeeded, failed or were skipped offline.
     * It reads the stored school and arenas sorted by name: with both present it records the venue
     * mode and finishes the splash, and with either missing it shows the no-connection screen.
     */
    private void doFinalSetup() {
        inAnimation = AnimationUtils.loadAnimation(this, R.anim.pull_in_right_slow);
        outAnimation = AnimationUtils.loadAnimation(this, R.anim.push_out_left_slow);

        School school = App.dataService().fetchSchool();
        List<Arena> arenas = App.dataService().fetchAllArenas("name", Sort.ASCENDING);

        if (school != null && !arenas.isEmpty()) {
            // Multi-venue is on for any count other than one; the empty case never reaches here.
            App.setIsMultiVenue(arenas.size() != SINGLE_VENUE);
            if (arenas.size() == SINGLE_VENUE) {
                String arenaId = arenas.get(0).getId();
                sharedPreferences.edit().putString("selectedArena", arenaId).apply();
            }

            final boolean welcomeViewed = sharedPreferences.getBoolean(welcomeViewedKey, false);
            // With splashDelay 3000 and 1200 ms gone since onCreate, remainingDelay is 1800 and
            // finishSplash is posted; after 3500 ms it is -500 and runs at once. A zero
            // splashDelay always finishes synchronously.
            long remainingDelay = splashDelay == 0 ? 0 : splashDelay - (System.currentTimeMillis() - splashCreateTime);

            if (remainingDelay > 0) {
                AppLogger.debug(String.format("Queueing delayed handler. %s %d", welcomeViewed, remainingDelay));
                splashHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishSplash(welcomeViewed);
                    }
                }, remainingDelay);
            } else {
                AppLogger.debug(String.format("Finishing synchronously. %s %d", welcomeViewed, remainingDelay));
                finishSplash(welcomeViewed);
            }
        } else {
            // No school or no arenas: log the event and page view, then swap the splash image and
            // footer for the no-connection image on its own background color.
            RemoteLogger.logNoConnectionEvent(school, arenas.size());
            RemoteLogger.logPageView(RemoteLogger.Page.no_connection_page);

            noData.startAnimation(inAnimation);
            noData.setVisibility(View.VISIBLE);
            rootLayout.setBackgroundColor(getResources().getColor(R.color.no_connection_background));
            splashBackground.startAnimation(outAnimation);
            splashBackground.setVisibility(View.GONE);
            imgFooter.startAnimation(outAnimation);
            imgFooter.setVisibility(View.GONE);
        }
    }

    /**
     * A viewed flag of true marks onboarding finished and reuses endTextOnClick to save
     * preferences and leave. Otherwise it builds the pager and animates it in while the splash
     * image and footer slide out.
     */
    private void finishSplash(boolean viewed) {
        if (viewed) {
            isOnboardingFinished = true;
            endTextOnClick();
        } else {
            setupOnboardingWorkflowPages();
            onboardingWorkflow.startAnimation(inAnimation);
            onboardingWorkflow.setVisibility(View.VISIBLE);
            splashBackground.startAnimation(outAnimation);
            splashBackground.setVisibility(View.GONE);
            imgFooter.startAnimation(outAnimation);
            imgFooter.setVisibility(View.GONE);
            // Gives the button wrapper the id next; showNext changes it to complete on the last
            // page.
            viewPagerEndTextWrapper.setId(R.id.next);
        }
    }

    /**
     * Handler for the Next/Start text. When onboarding is finished it stores the welcome flag,
     * runs XperielUtil setup if an instance exists, opens HomeActivity, adds one to the launch
     * count kept by NoLongerSupportedUtils and closes this screen. Otherwise it either lets the
     * current page explain why the pager is locked or moves one page on.
     */
    public void endTextOnClick() {
        if (isOnboardingFinished) {
            if (!sharedPreferences.getBoolean(welcomeViewedKey, false)) {
                // save preference that welcome pages were viewed
                sharedPreferences.edit().putBoolean(welcomeViewedKey, true).apply();
            }

            if (!sharedPreferences.getBoolean(FIRST_LOAD, false)) {
                sharedPreferences.edit().putBoolean(FIRST_LOAD, false).apply();
            }

            XperielUtil xperielUtil = XperielUtil.getInstance();
            if (xperielUtil != null) {
                xperielUtil.setupExperial(this);
            }

            HomeActivity.launch(this);

            NoLongerSupportedUtils.setNotSupportedLaunchCount(this,
                    NoLongerSupportedUtils.getNotSupportedLaunchCount(this) + 1);
            finish();
        } else {
            // the pager may be locked, do not allow them to press the skip button until selections have been made.
            if (!pager.isEnabled()) {
                handleCantSwipe();
            } else {
                // On page 0 this calls onPageSelected(1), which moves the pager and updates the
                // button; isOnboardingFinished turns true only if that page is the last.
                onPageSelected(pager.getCurrentItem() + 1);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RemoteLogger.logPageView(RemoteLogger.Page.splash_page);
        RemoteLogger.logGeneralPageView();
        setContentView(R.layout.activity_splash);
        // Binding must come after setContentView, since it looks the views up in the window, and
        // before any bound field is used.
        ButterKnife.bind(this);

        // Fills fetchVersionService and sharedPreferences; the preference reads below depend on
        // it.
        MainApplication.component().inject(this);

        // track time when onCreate was called, so the splash screen is shown for at least the configured delay.
        splashCreateTime = System.currentTimeMillis();

        String splashScreenDelay = getString(R.string.splash_screen_delay);
        if (!Strings.isNullOrEmpty(splashScreenDelay)) {
            // An empty resource keeps splashDelay at 0; a value that is not a number makes
            // parseLong throw.
            splashDelay = Long.parseLong(splashScreenDelay);
        }

        //  set the statusbar to be same color as the background
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar_splash));
        }

        welcomeViewedKey = getResources().getString(R.string.welcome_viewed);
        // Preference defaults from R.xml.preferences are applied only while onboarding is not
        // done; with readAgain false, Android skips this once defaults have been set before.
        if (!sharedPreferences.contains(welcomeViewedKey) ||
                !sharedPreferences.getBoolean(welcomeViewedKey, false)) {
            // set the default values if the user has not viewed the welcome screens yet
            PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        }

        // reset the statusbar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_2));
        }

        // The manager reports back through this activity's CallManagerCallback methods, used in
        // the second round of doAwsCalls.
        callManager = new AwsCallManager(this);

        viewPagerEndText.setOnClickListener(view -> endTextOnClick());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returning from the permission dialog should neither restore the page nor restart
        // loading.
        if (isFromPermissionDialogFragment) {
            isFromPermissionDialogFragment = false;
            return;
        }

        // With the pager already built, restore the same page and its button text instead of
        // loading again.
        if (selectedPage > -1) {
            pager.setCurrentItem(selectedPage);
            onPageSelected(selectedPage);
        } else {
            // Offline, startApp leads to doFinalSetup, which shows stored data or the
            // no-connection screen.
            if (!App.isConnected(this)) {
                startApp();
            } else {
                fetchVersionService.getVersion(new FetchVersionCallback(this));
            }
        }
    }

    public void startApp() {
        continueApp();
    }

    /**
     * Resets the arena choice and puts the splash image back in front of the no-connection image
     * and pager, then loads over the network when connected or goes straight to doFinalSetup with
     * stored data.
     */
    private void continueApp() {
        clearSelectedArena();
        splashBackground.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        onboardingWorkflow.setVisibility(View.GONE);

        if (App.isConnected(getApplicationContext())) {
            doAwsCalls();
        } else {
            doFinalSetup();
        }
    }

    private void clearSelectedArena(){
        // always default to "All Locations" when starting the app.
        sharedPreferences.edit().putString("selectedArena", "ALL_LOCATIONS").apply();
    }

    /**
     * Attaches the pager, indicator and lock listener and opens page 0. Setting selectedPage to 0
     * marks the pager as built for onResume and lets askForPermissions act on the first page.
     */
    private void setupOnboardingWorkflowPages() {
        if (adapter == null) {
            adapter = new OnboardingWorkflowAdapter(getSupportFragmentManager(), getOnboardingPages());
        }
        pager.setAdapter(adapter);

        indicator.setViewPager(pager);
        indicator.setSnap(true);
        indicator.setOnPageChangeListener(this);
        indicator.setCurrentItem(0);

        pager.setOffscreenPageLimit(0);
        pager.setCurrentItem(0);

        pager.setCantSwipteListener(this);

        selectedPage = 0;
        viewPagerEndText.announceForAccessibility("Welcome page left to continue");
    }

    /**
     * Pages are event-type choices with every item cleared, demographic choices unless the build
     * is for high schools, and a rewards intro when the school's rewards flag is true and a
     * rewards configuration is stored. It also replaces the fragments field with the new list.
     */
    private List<Fragment> getOnboardingPages() {
        fragments = Lists.newArrayList();

        SegmentManager segmentManager = new SegmentManager(this);
        Segment eventTypeSegments = segmentManager.buildSegmentsFor(UiUtil.SegmentType.EVENT_TYPES, false);
        Segment demographicSegments = segmentManager.buildSegmentsFor(UiUtil.SegmentType.DEMOGRAPHICS, false);

        if (!eventTypeSegments.isEmpty()) {
            for (int i = 0; i < eventTypeSegments.getSegmentItems().size(); i++) {
                // by default, unselect the items so they can pick them in the wizard
                eventTypeSegments.getSegmentItems().get(i).setSelected(false);
            }

            fragments.add(SegmentFragment.newInstance(eventTypeSegments, true));
        }

        if (!demographicSegments.isEmpty() && !BuildConfig.IS_HIGH_SCHOOL) {
            fragments.add(SegmentFragment.newInstance(demographicSegments, true));
        }

        RewardsConfiguration rewardsConfiguration = App.dataService().fetchRewardsConfiguration();
        final School school = App.dataService().fetchSchool();
        // Checking the Boolean for null first avoids a NullPointerException when it is unboxed.
        if (school.getRewardsProgramEnabled() != null && rewardsConfiguration != null && school.getRewardsProgramEnabled()) {
            fragments.add(RewardsIntroFragment.newInstance());
        }

        return fragments;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a pending finishSplash so it cannot open HomeActivity or the pager while the
        // screen is paused.
        splashHandler.removeCallbacksAndMessages(null);
        try {
            unregisterReceiver(success);
            unregisterReceiver(updateState);
        } catch (IllegalArgumentException e) {
            // possible receivers are not registered, so ignore
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            unregisterReceiver(success);
            unregisterReceiver(updateState);
        } catch (IllegalArgumentException e) {
            // possible receivers are not registered, so ignore
        }
    }

    /**
     * Called by the indicator on page changes, and directly by endTextOnClick and onResume. It
     * refreshes the swipe lock of a segment page before showNext updates the button.
     */
    @Override
    public void onPageSelected(int position) {
        selectedPage = position;

        // make sure the page will let you swipe if needed
        Fragment fragment = fragments.get(position);
        if (fragment instanceof SegmentFragment) {
            SegmentFragment segmentFragment = (SegmentFragment) fragments.get(position);
            segmentFragment.enableDisableSwiping();
        }

        showNext(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing.
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing.
    }

    /**
     * Requests fine location only on page 0, only when it is not yet granted, and only once per
     * activity instance.
     */
    public void askForPermissions() {
        if (selectedPage == 0) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && !askedForPermission) {
                askedForPermission = true;
                ActivityCompat.requestPermissions(this,
                        new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                        LOCATION_PERMISSION_REQUEST
                );
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each permission in the result is handled separately; a storage result, granted or not,
        // resumes loading through continueApp.
        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    if (UiUtil.isPermissionGranted(permissions, grantResults, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AppLogger.info("Storage permissions granted.");
                    } else {
                        AppLogger.info("Storage permissions are NOT granted.");
                    }
                    continueApp();
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    if (UiUtil.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        MainApplication mainApplication = (MainApplication) getApplication();
                        // A location grant triggers the application's geofence check right away.
                        mainApplication.checkInsideOfExistingGeofences();

                        AppLogger.info("Location permissions granted.");
                    } else {
                        AppLogger.info("Location permissions are NOT granted.");
                    }
                    break;
                default:
                    AppLogger.info("Unexpected permission requested: %s", permission);
                    break;
            }
        }
    }

    /**
     * Called when the locked pager refuses a swipe or the button is pressed; the current segment
     * page reacts through doCantSwipe, and other page types are ignored.
     */
    @Override
    public void handleCantSwipe() {
        if (selectedPage != -1) {
            Fragment fragment = fragments.get(selectedPage);
            if (fragment instanceof SegmentFragment) {
                SegmentFragment segmentFragment = (SegmentFragment) fragment;
                segmentFragment.doCantSwipe();
            }
        }
    }

    private void showNext(int position) {
        pager.setCurrentItem(position);

        // With three pages, position 2 is the last, so the button reads Start, the wrapper gets
        // the id complete and onboarding counts as finished; positions 0 and 1 read Next.
        if (adapter.getCount() - 1 == position) {
            viewPagerEndText.setText(R.string.welcome_start);
            viewPagerEndText.setHint(R.string.welcome_start);
            viewPagerEndTextWrapper.setId(R.id.complete);
            isOnboardingFinished = true;
        } else {
            viewPagerEndText.setText(R.string.welcome_next);
            viewPagerEndText.setHint(R.string.welcome_next);
            isOnboardingFinished = false;
        }

        // Announces the new page's topic for accessibility, chosen by fragment type and, for
        // segment pages, by segment type.
        Fragment fragment = fragments.get(position);
        if (fragment instanceof SegmentFragment) {
            SegmentFragment segmentFragment = (SegmentFragment) fragment;
            if (segmentFragment.getSegment() != null) {
                if (segmentFragment.getSegment().getType() == UiUtil.SegmentType.EVENT_TYPES) {
                    viewPagerEndText.announceForAccessibility(getString(R.string.drawer_event_tracking));
                } else {
                    viewPagerEndText.announceForAccessibility(getString(R.string.drawer_affiliation));
                }
            }

        } else if (fragment instanceof SectionFragment) {
            viewPagerEndText.announceForAccessibility(getString(R.string.select_your_seating_section));
        } else if (fragment instanceof RewardsIntroFragment) {
            viewPagerEndText.announceForAccessibility(getString(R.string.opt_in_to_rewards));
        }
    }

    private void finishOnBoarding() {
        endTextOnClick();
    }

    /**
     * Round one fetches only the school configuration, since the school decides which feature
     * calls come next. On success the queue is cleared and refilled, and round two reports to this
     * activity. A failure in either round still goes on to doFinalSetup with whatever is stored.
     */
    private void doAwsCalls() {
        callManager.addCall("school configuration");

        callManager.doCalls(new AwsCallManager.CallManagerCallback() {
            @Override
            public void onSuccess() {
                callManager.clear();

                final School school = App.dataService().fetchSchool();

                callManager.addCall("events");
                callManager.addCall("teams");
                callManager.addCall("arenas");
                if (EnabledFeaturesUtil.isCueEnabled(school)) {
                    callManager.addCall("light show configuration");
                }

                if (EnabledFeaturesUtil.isRewardsEnabled(school)) {
                    callManager.addCall("rewards configuration");
                }

                // With no stored value this is true, so the sponsor, guide, place, inventory,
                // promotion and feature configuration calls are added on top of the usual ones.
                boolean isFirstLoad = sharedPreferences.getBoolean(FIRST_LOAD ,true);
                if (isFirstLoad) {
                    callManager.addCall("sponsors");

                    if (EnabledFeaturesUtil.isGuideTreeEnabled(school)) {
                        // perform guide tree calls
                        callManager.addCall("container guides");
                        callManager.addCall("detail guides");
                        callManager.addCall("guide tree nodes");
                    }

                    callManager.addCall("places");
                    callManager.addCall("inventories");
                    callManager.addCall("events");
                    callManager.addCall("teams");
                    callManager.addCall("promotions");

                    if (EnabledFeaturesUtil.isSocialMediaEnabled(school)) {
                        callManager.addCall("social media configuration");
                    }

                    if (EnabledFeaturesUtil.isAugmentedRealityEnabled(school)) {
                        callManager.addCall("alternate reality configuration");
                    }

                    if (EnabledFeaturesUtil.isDfpEnabled(school)) {
                        callManager.addCall("dfp configuration");
                    }
                }

                callManager.doCalls(SplashActivity.this);
            }

            @Override
            public void onFailure(String callName) {
                doFinalSetup();
            }

            @Override
            public void onUpdate(String update) {
                progressMessage.setText(update);
            }

        });
    }

    /**
     * End of round two: loads the light-show theme when a Cue configuration is stored, then
     * finishes through doFinalSetup.
     */
    @Override
    public void onSuccess() {
        progressMessage.setText(getString(R.string.almost_there));

        // fetch cue theme
        Cue cueConfig = App.dataService().fetchCueConfig();
        if (cueConfig != null) {
            MainApplication mainApplication = (MainApplication) getApplication();
            mainApplication.fetchCueTheme(cueConfig.getApiKey());
        }

        doFinalSetup();
    }

    @Override
    public void onFailure(String callName) {
        // A failed call still leads on with whatever data is already stored.
        doFinalSetup();
    }

    @Override
    public void onUpdate(String update) {
        progressMessage.setText(update);
    }

    public CustomViewPager getPager() {
        return pager;
    }

    /**
     * Goes through finishOnBoarding to endTextOnClick, so it leaves only when isOnboardingFinished
     * is set and otherwise moves the pager on.
     */
    public void finishOnBoardingDelayed(int delay) {
        finishOnBoarding();
    }
}
