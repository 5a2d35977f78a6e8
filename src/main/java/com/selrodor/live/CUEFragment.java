/*
 * Hosts the whole CUE flow in a single child container and shows one main fragment at a time under
 * MAIN_FRAGMENT_TAG. In onActivityCreated it builds a CUEController with itself as the permission
 * controller and shares the activity-scoped data and tone view models with it. Tones from the tone
 * view model pass through dispatchTriggerTone and CUEFragmentManager, and any fragment returned is
 * swapped in. The API key, the deep-link trigger and the navigation-menu flag are read from
 * fragment arguments first, then from the activity intent's extras. Whether onboarding or the
 * light show appears first depends on the saved PermissionSettings.
 */
package com.selrodor.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.selrodor.live.broadcast.CUEBroadcastLifecycle;
import com.selrodor.live.fragments.BaseToneFragment;
import com.selrodor.live.fragments.CUELightShowFragment;
import com.selrodor.live.fragments.CUEOnboardingFragment;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.utils.LiveDataUtils;
import com.selrodor.live.utils.SupportFragmentUtils;
import com.selrodor.live.utils.helpers.PermissionSettings;
import com.selrodor.live.viewmodel.CUEDataViewModel;
import com.selrodor.live.viewmodel.CUEToneViewModel;
import com.selrodor.live.viewmodel.CUEViewModelFactory;

/**
 * CUE Fragment for dealing with all of the CUE SDK flow, CUE Controller management, deep links,
 * switching fragments, etc.
 */
@Keep
public class CUEFragment extends Fragment implements CUEControllerHolder, CUEPermissionController {
    private static final boolean DEBUG = false;
    private static final String MAIN_FRAGMENT_TAG = "cue-main";
    private static final String TAG = "CUEFragment";
    /**
     * Looked up in the fragment arguments first, then in the hosting activity's intent extras.
     */
    public static final String ARG_CUE_API_KEY = "arg:api_key";
    public static final String ARG_CUE_TRIGGER = "arg:trigger";
    private static final boolean DEFAULT_HAS_NAVIGATION_MENU = true;

    /**
     * Created in onActivityCreated; the CUEControllerHolder methods use it without a null check,
     * so they need that step to have run.
     */
    private CUEController mCUEController;
    private CUEFragmentManager mCUEFragmentManager;
    private CUEBroadcastLifecycle mBroadcastLifecycle;
    private CUEToneViewModel mToneViewModel;

    @Nullable
    private String getApiKey() {
        Bundle arguments = getArguments();
        // containsKey decides precedence: arguments that hold this key with a null value return
        // null without falling back to the intent.
        if (arguments != null && arguments.containsKey(ARG_CUE_API_KEY)) {
            return arguments.getString(ARG_CUE_API_KEY);
        }
        Intent activityIntent = requireActivity().getIntent();
        Bundle activityArguments = activityIntent.getExtras();
        if (activityArguments != null) {
            return activityArguments.getString(ARG_CUE_API_KEY);
        } else {
            return null;
        }
    }

    @Nullable
    private String dumpDeepLinkTrigger() {
        String trigger = null;
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(ARG_CUE_TRIGGER)) {
            trigger = arguments.getString(ARG_CUE_TRIGGER);
            arguments.remove(ARG_CUE_TRIGGER);
            return trigger;
        }
        Intent activityIntent = requireActivity().getIntent();
        Bundle activityArguments = activityIntent.getExtras();
        if (activityArguments != null) {
            trigger = activityArguments.getString(ARG_CUE_TRIGGER);
            // getExtras() returns a copy, so the trigger is removed from the intent itself.
            activityIntent.removeExtra(ARG_CUE_TRIGGER);
            return trigger;
        } else {
            return null;
        }
    }

    private boolean hasNavigationMenu() {
        Bundle arguments = getArguments();
        // Same precedence as getApiKey; when neither source has the key, the default of true
        // applies.
        if (arguments != null && arguments.containsKey("arg:enable_navigation_menu")) {
            // Have this argument, use it.
            return arguments.getBoolean("arg:enable_navigation_menu", DEFAULT_HAS_NAVIGATION_MENU);
        }
        Intent activityIntent = requireActivity().getIntent();
        Bundle activityArguments = activityIntent.getExtras();
        if (activityArguments != null) {
            return activityArguments.getBoolean("arg:enable_navigation_menu", DEFAULT_HAS_NAVIGATION_MENU);
        } else {
            return DEFAULT_HAS_NAVIGATION_MENU;
        }
    }

    @NonNull
    private final Observer<CUEData> mCueDataObserver = new Observer<CUEData>() {
        // Runs on every CUEData emission, but the trigger is removed on first use, so later
        // emissions find nothing to fire.
        @Override
        public void onChanged(@Nullable CUEData data) {
            // Handle the deep link, if one was given.
            if (data != null && getView() != null) {
                // posted, so that the tone mediator, which observes this data after us, knows it too
                getView().post(() -> { if (isAdded()) triggerDeepLink(); });
            }
        }
    };

    private final Observer<com.selrodor.live.model.CUETone> mToneObserver = new Observer<com.selrodor.live.model.CUETone>() {
        @Override
        public void onChanged(@Nullable com.selrodor.live.model.CUETone tone) {
            // Null tones are dropped.
            if (tone != null) {
                triggerTone(tone);
            }
        }
    };

    private void triggerDeepLink() {
        String deepLink = dumpDeepLinkTrigger();
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        // The result returns asynchronously through the tone view model's trigger into
        // mToneObserver and then triggerTone.
        mToneViewModel.processTone(deepLink);
    }

    /**
     * The steps run in order: nothing happens once detached, a running main fragment may absorb
     * the tone, and a null from the manager means the tone was handled in place or ignored.
     */
    private void triggerTone(@NonNull com.selrodor.live.model.CUETone tone) {
        if (!isAdded()) return;
        if (dispatchTriggerTone(tone)) {
            return;
        }
        Fragment fragment = mCUEFragmentManager.triggerTone(tone);
        if (fragment == null) {
            return;
        }
        // For these three type codes the new fragment is switched in with the animate flag set;
        // every other type is switched in without animation.
        boolean replaceFullScreen = tone.getType() == 3 /* SelfieCam */
                || tone.getType() == 1 /* UPN */
                || tone.getType() == 4 /* Trivia */;
        switchFragment(fragment, replaceFullScreen);
    }

    /**
     * Forced tones always go on to the manager; any other tone is absorbed while the current main
     * fragment is a BaseToneFragment that reports it is running. Subclasses may override this.
     */
    protected boolean dispatchTriggerTone(@NonNull com.selrodor.live.model.CUETone tone) {
        if (tone.isForced()) {
            return false;
        }
        Fragment fragment = getChildFragmentManager().findFragmentByTag(MAIN_FRAGMENT_TAG);
        if (fragment instanceof BaseToneFragment) {
            BaseToneFragment baseFragment = (BaseToneFragment) fragment;
            if (baseFragment.isRunning()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void requestPermissions(@NonNull String[] permissions) {
        // The permissions array is not read here; onboarding is shown unless it is already the
        // main fragment, so repeated requests do not replace it again.
        Fragment mainFragment = getChildFragmentManager().findFragmentByTag(MAIN_FRAGMENT_TAG);
        if (mainFragment instanceof CUEOnboardingFragment) {
            return;
        }

        switchFragment(CUEOnboardingFragment.newInstance(), false);
    }

    @Override
    @CallSuper
    public void onPermissionsAccepted() {
        // Moves to the light show only when listening actually starts; a false result leaves the
        // current fragment in place.
        if (mCUEController.startListening()) {
            onEngineReady();
        }
    }

    public void onEngineReady() {
        // mBroadcastLifecycle must already exist, which onActivityCreated guarantees by creating
        // it before anything can call this method.
        mBroadcastLifecycle.start();
        switchFragment(CUELightShowFragment.newInstance());
    }

    public void switchFragment(@NonNull Fragment fragment) {
        switchFragment(fragment, false);
    }

    public void switchFragment(@NonNull Fragment fragment, boolean animate) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle(1);
        }
        // Every main fragment receives the navigation flag, overwriting any value it already
        // carried; Bundle(1) only sets the initial capacity.
        arguments.putBoolean("arg:enable_navigation_menu", hasNavigationMenu());
        fragment.setArguments(arguments);
        SupportFragmentUtils.replaceFragment(getChildFragmentManager(), R.id.cue_fragment_container, fragment, MAIN_FRAGMENT_TAG, animate);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cue_fragment_main, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The order matters: the broadcast lifecycle is created first because onEngineReady uses
        // it, and constructing the controller can run its onCreated at once. The data observer
        // follows the view lifecycle, while the tone observer follows the activity's.
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = requireActivity();
        mBroadcastLifecycle = new CUEBroadcastLifecycle(activity.getApplicationContext());
        mCUEController = new CUEController(activity, this, getApiKey());
        mCUEFragmentManager = new CUEFragmentManager(getChildFragmentManager(), MAIN_FRAGMENT_TAG);

        CUEDataViewModel mCueViewModel = ViewModelProviders.of(activity).get(CUEDataViewModel.class);
        LiveDataUtils.reObserve(mCueViewModel.getCueData(), getViewLifecycleOwner(), mCueDataObserver);

        mToneViewModel = ViewModelProviders.of(activity, new CUEViewModelFactory(mCueViewModel)).get(CUEToneViewModel.class);
        LiveDataUtils.reObserve(mToneViewModel.getTrigger(), activity, mToneObserver);

        PermissionSettings settings = PermissionSettings.getInstance(requireContext());
        // Both terms acceptance and granted permissions must be recorded; if either is missing,
        // onboarding is shown instead.
        if (settings.hasAcceptedTerms() && settings.hasPermissionsGranted()) {
            onEngineReady();
        } else {
            switchFragment(CUEOnboardingFragment.newInstance(), false);
        }
    }

    @Override
    public void setMode(@CUEController.Mode int mode) {
        // Passed straight to the controller, which restarts listening if it was active.
        mCUEController.setMode(mode);
    }

    @Override
    public void startToneListening() {
        mCUEController.startListening();
    }

    @Override
    public void stopToneListening() {
        mCUEController.stopListening();
    }
}
