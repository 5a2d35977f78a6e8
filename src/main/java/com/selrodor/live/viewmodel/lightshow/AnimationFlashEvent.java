package com.selrodor.live.viewmodel.lightshow;

import android.view.animation.Animation;

import androidx.annotation.Nullable;

/**
 * Event carrying an optional image URL and the animation to apply.
 */
public final class AnimationFlashEvent extends FlashEvent {

    /**
     * Image URL, or null when none is given.
     */
    @Nullable
    public final String url;

    /**
     * Animation to apply when the event is dispatched.
     */
    @Nullable
    public final Animation animation;

    /**
     * Whether the animation fades in.
     */
    public final boolean fadeIn;

    /**
     * Creates a new animation flash event.
     *
     * @param url        The image URL, or null.
     * @param animation  The animation to apply.
     * @param fadeIn     Whether the animation fades in
     */
    AnimationFlashEvent(@Nullable String url, @Nullable Animation animation, boolean fadeIn) {
        super(7);
        this.url = url;
        this.animation = animation;
        this.fadeIn = fadeIn;
    }
}
