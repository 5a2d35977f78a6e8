/*
 * Adds a tone argument to the cue data base fragment. A subclass makes the tone mandatory by
 * overriding isToneRequired, and must implement isRunning.
 */
package com.selrodor.live.fragments;

import android.os.Bundle;

import com.selrodor.live.model.CUETone;

public abstract class BaseToneFragment extends BaseCueDataFragment {
    protected static final String BUNDLE_ARG_TONE = "cue:tone";

    /**
     * After removal, getTone returns null, or throws if the tone is required.
     */
    public void clearTone() {
        Bundle args = getArguments();
        if (args != null) {
            args.remove(BUNDLE_ARG_TONE);
        }
    }

    /**
     * When required, a missing bundle or tone throws instead of returning null.
     */
    protected CUETone getTone() {
        final Bundle args = getArguments();
        if (!isToneRequired()) {
            return args != null ? args.getParcelable(BUNDLE_ARG_TONE) : null;
        }
        if (args == null) {
            throw new IllegalStateException("Missed mandatory argument " + BUNDLE_ARG_TONE);
        }
        final CUETone tone = args.getParcelable(BUNDLE_ARG_TONE);
        if (tone == null) {
            throw new IllegalArgumentException(BUNDLE_ARG_TONE + " shouldn't be null");
        }
        return tone;
    }

    public abstract boolean isRunning();

    protected boolean isToneRequired() {
        return false;
    }
}
