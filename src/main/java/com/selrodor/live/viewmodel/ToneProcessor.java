package com.selrodor.live.viewmodel;

import androidx.annotation.NonNull;

/**
 * Base class for sources that produce tones and report them
 * through a {@link CueToneMediator.ToneResolver}.
 */
abstract class ToneProcessor {

    @NonNull
    private final CueToneMediator.ToneResolver listener;

    ToneProcessor(@NonNull CueToneMediator.ToneResolver listener) {
        this.listener = listener;
    }

    abstract void start();

    abstract void stop();

    @NonNull
    CueToneMediator.ToneResolver getListener() {
        return listener;
    }
}
