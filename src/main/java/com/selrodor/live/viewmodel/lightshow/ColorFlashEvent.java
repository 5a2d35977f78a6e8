package com.selrodor.live.viewmodel.lightshow;

import androidx.annotation.NonNull;

import com.selrodor.live.utils.helpers.BackgroundColorAnimator;

/**
 * Event triggered to change the background color of the screen.
 */
public final class ColorFlashEvent extends FlashEvent {

    /**
     * The animation configuration describing the color transition.
     */
    @NonNull
    public final BackgroundColorAnimator.AnimationConfig config;

    public final boolean repeat;

    /**
     * Creates a color flash event with {@code repeat} set to false.
     *
     * @param config The animation configuration defining the color transition.
     */
    ColorFlashEvent(@NonNull BackgroundColorAnimator.AnimationConfig config) {
        this(config, false);
    }

    /**
     * Creates a new color flash event.
     *
     * @param config The animation configuration defining the color transition.
     * @param repeat Whether this flash is a repeated one.
     */
    ColorFlashEvent(@NonNull BackgroundColorAnimator.AnimationConfig config, boolean repeat) {
        super(6);
        this.config = config;
        this.repeat = repeat;
    }
}
