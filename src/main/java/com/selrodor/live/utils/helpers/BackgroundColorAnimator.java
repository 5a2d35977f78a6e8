/*
 * Builds background-color fades for a View and lets callers steer them while they run. The two
 * factory methods take the start and end colors from an AnimationConfig and pass them to
 * buildAnimator. buildAnimator wraps an ObjectAnimator in a CyclingAnimatorListener, which is also
 * the returned AnimationController. After start(), each finished leg can post the next one to a
 * main-thread Handler, alternating direction, until a color in the stop list is reached and the
 * stop listener receives it. The controller stores itself as the view's tag so a later caller can
 * find and redirect the running fade.
 */
package com.selrodor.live.utils.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;

/**
 * A helper class to provide more advanced functionality
 * with gradual change of background color.
 */
public class BackgroundColorAnimator {

    /**
     * Settings for one fade: an optional start color, the target color, the fade and cycle
     * lengths, and whether the fade repeats.
     */
    public static class AnimationConfig {
        /**
         * When non-null, replaces the view's current color as the start of the fade, or as its end
         * for the reverse animator.
         */
        @ColorInt
        @Nullable
        public final Integer overrideColor;
        @ColorInt
        public final int color;
        /**
         * Milliseconds for one fade between the two colors.
         */
        @IntRange(from = 1)
        public final long fadeDuration;
        /**
         * Milliseconds from the start of one fade to the start of the next; the pause between
         * fades is cycleDuration minus fadeDuration, so 2000 and 500 give 1500 ms.
         */
        @IntRange(from = 1)
        public final long cycleDuration;
        public final boolean loop;

        /**
         * Builds a single fade; cycleDuration is left at 0 and is not used because loop is false.
         */
        public AnimationConfig(@Nullable Integer overrideColor, int color, long duration) {
            this(overrideColor, color, duration, 0, false);
        }

        public AnimationConfig(@Nullable Integer overrideColor,
                               int color, long fadeDuration, long cycleDuration, boolean loop) {
            this.overrideColor = overrideColor;
            this.color = color;
            this.fadeDuration = fadeDuration;
            this.cycleDuration = cycleDuration;
            this.loop = loop;
        }
    }

    /**
     * Fades from the override color, or from currentColor when none is set, to config.color.
     */
    static AnimationController createColorAnimator(@NonNull View view,
                                                  @NonNull AnimationConfig animateConfig,
                                                  @ColorInt int currentColor) {
        Integer overrideColor = animateConfig.overrideColor;
        int startColor = overrideColor != null ? overrideColor : currentColor;
        return buildAnimator(view, startColor, animateConfig.color,
                animateConfig.fadeDuration, animateConfig.cycleDuration, animateConfig.loop);
    }

    /**
     * Uses the same colors as createColorAnimator with the ends swapped: fades from config.color
     * back to the override color or currentColor.
     */
    static AnimationController createReverseAnimator(@NonNull View view,
                                                     @NonNull AnimationConfig config,
                                                     @ColorInt int currentColor) {
        Integer overrideColor = config.overrideColor;
        int startColor = overrideColor != null ? overrideColor : currentColor;
        return buildAnimator(view, config.color, startColor,
                config.fadeDuration, config.cycleDuration, config.loop);
    }

    @SuppressLint("RestrictedApi")
    private static AnimationController buildAnimator(@NonNull View view,
                                                     @ColorInt int fromColor,
                                                     @ColorInt int toColor,
                                                     @IntRange(from = 0) long fadeDuration,
                                                     @IntRange(from = 0) long cycleDuration,
                                                     boolean repeat) {
        // Animates the view's backgroundColor property, blending the ARGB channels of the two
        // colors.
        ObjectAnimator animator = ObjectAnimator.ofObject(view, "backgroundColor",
                new ArgbEvaluator(),
                fromColor, toColor);
        animator.setDuration(fadeDuration);
        animator.setInterpolator(new LinearInterpolator());
        // Starting another ObjectAnimator on the same view and property cancels this one, so a new
        // fade does not fight an older one.
        animator.setAutoCancel(true);

        // The listener receives the pause between legs and is returned as the controller, so
        // callers drive the animator only through it.
        CyclingAnimatorListener listener
                = new CyclingAnimatorListener(animator, cycleDuration - fadeDuration, repeat);
        animator.addListener(listener);
        return listener;
    }

    public interface AnimationController {

        void setStopListener(@Nullable StopListener stopListener);

        void setStops(@ColorInt int[] stops);

        boolean isStopped();

        void start(@NonNull View view);

        interface StopListener {

            void onStop(@ColorInt int backgroundColor);
        }
    }

    /**
     * Reacts to the end of each leg and schedules the next one; the runnable and the controller
     * methods share its stop list, listener and flags.
     */
    private static class CyclingAnimatorListener extends AnimatorListenerAdapter implements AnimationController {

        /**
         * Runs on the main thread between legs and first lets the stop list end the cycle. forward
         * starts false while start() has already played the first leg forward, so the second leg
         * reverses to the start color and later legs alternate.
         */
        private final Runnable cycleRunnable
                = new Runnable() {
            @Override
            public void run() {
                if (checkStops()) {
                    return;
                }

                if (forward) {
                    animator.start();
                }
                else {
                    animator.reverse();
                }

                forward = !forward;
            }
        };

        @NonNull
        private final ObjectAnimator animator;
        private final boolean repeat;
        /**
         * Main-looper Handler, so delayed legs and stop callbacks run on the UI thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final long cycleDelay;

        @Nullable
        private StopListener stopListener;
        @Nullable
        private int[] stops;

        /**
         * Set true by start() and cleared when a one-shot run ends or a stop color is hit; callers
         * read it through isStopped() to tell whether this controller is still active.
         */
        private boolean stopped;
        private boolean forward = false;

        CyclingAnimatorListener(@NonNull ObjectAnimator animator,
                                @IntRange(from = 0) long delay,
                                boolean repeat) {
            this.animator = animator;
            this.cycleDelay = delay;
            this.repeat = repeat;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Clears any start delay so the next leg, run through start() or reverse(), begins at
            // once.
            animation.setStartDelay(0);
            if (repeat) {
                handler.postDelayed(cycleRunnable, cycleDelay);
            }
            else {
                // A one-shot fade ends here: the flag is cleared and the listener, if set, gets
                // the last animated color.
                stopped = false;
                if (stopListener != null) {
                    @ColorInt int finalColor = (int) animator.getAnimatedValue();
                    stopListener.onStop(finalColor);
                }
            }
        }

        /**
         * Returns true only when the animator's current color exactly equals a stop; it then
         * clears the flag, notifies the listener and drops any queued leg. It runs only from
         * setStops and between legs, so a stop set mid-fade takes effect at the next leg boundary,
         * where the value equals one of the two end colors exactly.
         */
        private boolean checkStops() {
            if (stops == null) {
                return false;
            }

            int currentColor = (int) animator.getAnimatedValue();
            boolean answer = false;
            for (int stop : stops) {
                if (currentColor == stop) {
                    answer = true;
                    break;
                }
            }

            if (!answer) {
                return false;
            }

            stopped = false;
            if (stopListener != null) {
                stopListener.onStop(currentColor);
            }

            handler.removeCallbacksAndMessages(null);
            return true;
        }

        @Override
        public void setStopListener(@Nullable StopListener stopListener) {
            this.stopListener = stopListener;
        }

        @Override
        public boolean isStopped() {
            return stopped;
        }

        /**
         * Plays the first leg forward and tags the view with this controller so a later
         * animateBackground call can find it.
         */
        @Override
        public void start(@NonNull View view) {
            Log.d("LightShowUtils", "start");
            stopped = true;
            animator.start();
            view.setTag(this);
        }

        /**
         * Checks at once in case the animator already rests on a stop color; otherwise the check
         * waits for the next leg boundary.
         */
        @Override
        public void setStops(@ColorInt int[] stops) {
            this.stops = stops;
            checkStops();
        }
    }
}
