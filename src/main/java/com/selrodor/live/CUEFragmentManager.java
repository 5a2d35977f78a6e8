/*
 * Decides, for each tone, which main child fragment it needs, based on the fragment currently
 * registered under the given tag. It either hands the tone to that fragment and returns null,
 * ignores the tone and returns null, or builds and returns a new fragment. It never runs a
 * fragment transaction itself; the caller does the swap.
 */
package com.selrodor.live;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selrodor.live.fragments.BaseLightShowFragment;
import com.selrodor.live.fragments.CUEDemoListFragment;
import com.selrodor.live.fragments.CUELightShowFragment;
import com.selrodor.live.fragments.CUESelfieCamFragment;
import com.selrodor.live.fragments.CUETriviaGameFragment;
import com.selrodor.live.fragments.CUETriviaInstructionsFragment;
import com.selrodor.live.fragments.CUEUpnFragment;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.CUETriggerable;

/**
 * For tone triggering and potentially adding more later
 */
@Keep
public class CUEFragmentManager {
    private static final boolean DEBUG = false;
    private static final String TAG = "CUEFragmentManager";

    /**
     * The same tag the caller uses for its main fragment, so lookups find the fragment currently
     * shown.
     */
    @NonNull
    private final String mFragmentTag;
    @NonNull
    private final FragmentManager mFragmentManager;

    public CUEFragmentManager(@NonNull FragmentManager fragmentManager, @NonNull String fragmentTag) {
        mFragmentManager = fragmentManager;
        mFragmentTag = fragmentTag;
    }

    public Fragment triggerDemoTone(@NonNull CUETone tone) {
        // Handles only tones with DEMO_ID. A demo light show is a BaseLightShowFragment that gets
        // the tone before it is returned; unlisted types return null.
        if (tone.getId() != CUETone.DEMO_ID) {
            return null;
        }
        switch (tone.getType()) {
            case CUETriggerable.TYPE_LIGHTSHOW: // light show
                BaseLightShowFragment lightShowFragment = BaseLightShowFragment.newInstance();
                lightShowFragment.triggerTone(tone);
                return lightShowFragment;
            case CUETriggerable.TYPE_SELFIECAM: // selfie cam
                return CUESelfieCamFragment.newInstance(tone);
            case CUETriggerable.TYPE_TRIVIA: // trivia game
                return CUETriviaInstructionsFragment.newInstance(tone);
        }
        return null;
    }

    /**
     * Checks run in order: a selfie cam on screen blocks every tone, IGNORE_ID is dropped, and a
     * DEMO_ID tone reaches only a demo list already on screen and is otherwise dropped; only after
     * that does the type decide.
     */
    public Fragment triggerTone(@NonNull CUETone tone) {
        Fragment fragment = mFragmentManager.findFragmentByTag(mFragmentTag);
        if (fragment instanceof CUESelfieCamFragment) return null;

        if (tone.getId() == CUETone.IGNORE_ID) return null;
        if (tone.getId() == CUETone.DEMO_ID) {
            if (fragment instanceof CUEDemoListFragment) {
                CUEDemoListFragment demoListFragment = (CUEDemoListFragment) fragment;
                demoListFragment.triggerTone(tone);
            }
            return null;
        }

        switch (tone.getType()) {
            case CUETriggerable.TYPE_UNKNOWN:
                return null;
            case CUETriggerable.TYPE_LIGHTSHOW: // light show
            // Live tones share the light-show path: they go to a light show already on screen,
            // otherwise to triggerFragment, which has no live case and returns null.
            case CUETriggerable.TYPE_LIVE:
                if (fragment instanceof CUELightShowFragment) {
                    CUELightShowFragment lightShowFragment = (CUELightShowFragment) fragment;
                    lightShowFragment.triggerTone(tone);
                    return null;
                }
                return triggerFragment(tone);
            case CUETriggerable.TYPE_TRIVIA: // trivia game
                // Only a running game fragment blocks the tone; while the instructions fragment is
                // shown, a trivia tone builds new instructions.
                if (fragment instanceof CUETriviaGameFragment) return null;
                return triggerFragment(tone);
            // Covers types with no branch of their own, such as UPN and selfie cam; types that
            // triggerFragment does not list return null.
            default: {
                return triggerFragment(tone);
            }
        }
    }

    /**
     * Always builds a fresh fragment; a light show receives the tone before it is attached.
     */
    private Fragment triggerFragment(@NonNull CUETone tone) {
        switch (tone.getType()) {
            case CUETriggerable.TYPE_UPN: // channel drop
                return CUEUpnFragment.newInstance(tone);
            case CUETriggerable.TYPE_LIGHTSHOW: // light show
                BaseLightShowFragment lightShowFragment = CUELightShowFragment.newInstance();
                lightShowFragment.triggerTone(tone);
                return lightShowFragment;
            case CUETriggerable.TYPE_SELFIECAM: // selfie cam
                return CUESelfieCamFragment.newInstance(tone);
            case CUETriggerable.TYPE_TRIVIA: // trivia game
                return CUETriviaInstructionsFragment.newInstance(tone);
        }
        return null;
    }
}
