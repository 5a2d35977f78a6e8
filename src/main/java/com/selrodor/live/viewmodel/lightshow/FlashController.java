/*
 * Turns incoming Flash commands into arrays of FlashEvent objects, choosing the output by the
 * command's numeric type. Commands that set the period, the maximum duration and the elapsed time
 * update fields that later color flashes read. A color flash stores the color it picks, so later
 * timing commands can rebuild its animation. An inner Handler acts as a three-second watchdog:
 * enable and pattern-start commands arm or refresh it, disable cancels it, and if it fires it
 * emits the same disable pair itself. The no-argument Handler constructor binds to the current
 * thread's Looper, so the controller must be built on a thread that has one.
 */
package com.selrodor.live.viewmodel.lightshow;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.model.lightshow.Flash;
import com.selrodor.live.utils.helpers.BackgroundColorAnimator.AnimationConfig;
import com.selrodor.live.utils.helpers.LightShowHelper;

/**
 * Controller for "primary flashing" mode. Converts incoming flash commands into flash events
 * that blink the screen according to these instructions.
 */
class FlashController extends FlashProcessor {

    /**
     * Last color picked by a color flash. It stays null until the first one arrives, and
     * buildAnimation requires it.
     */
    private Integer referenceColor;

    /**
     * Flash period passed on by pattern commands; command 55 replaces it with intensity times
     * 1000.
     */
    private int period = 50;

    /**
     * Upper bound on animation length, applied in getEffectiveDuration; command 56 sets it to
     * intensity times 1000.
     */
    private long maxDuration = 10;

    /**
     * Time value set by command 57; while it is above zero, color flashes animate instead of
     * switching straight to the color.
     */
    private long elapsed = 0;

    FlashController(@NonNull FlashDispatcher.FlashEventSink sink) {
        super(sink);
    }

    /**
     * Returns null for unknown types, for a color flash without colors, and when command 56 or 57
     * has nothing to redraw. An empty array means the command was absorbed without output.
     */
    @Nullable
    @Override
    public FlashEvent[] toEvents(@NonNull Flash flash) {
        short type = flash.getType();
        flash.getDuration();

        switch (type) {
            case 51: // disable flashing
                // Passing false cancels any pending timeout, so the watchdog cannot emit a second
                // disable later.
                timer.tryStart(0, false);
                return new FlashEvent[]{FlashPattern.DISABLED, SwitchPattern.OFF};

            case 50: // enable flashing
                // Only the first enable, or the first after another command type, emits events.
                // Repeats within three seconds push the timeout back and return no events, so
                // enables sent every second keep flashing on with a single ON event.
                if (timer.tryStart(1, true))
                    return new FlashEvent[]{FlashPattern.DISABLED, SwitchPattern.ON};
                else
                    return new FlashEvent[0];

            case 5: // color flash
                int[] colors = flash.getColors();
                if (colors == null) return null;

                // Picks one of the colors, using the three probabilities as weights.
                int color = LightShowHelper.pickWeightedColor(colors, new float[]{
                        flash.getPrimaryProb(),
                        flash.getSecondaryProb(),
                        flash.getTertiaryProb()
                });

                referenceColor = color;

                // With elapsed above zero, the flash fades in from black. Otherwise it switches to
                // the color with a duration of min(elapsed, maxDuration), which is 0 when elapsed
                // is 0.
                if (elapsed > 0) {
                    AnimationConfig arb = buildAnimation(true);
                    return new FlashEvent[]{new ColorFlashEvent(arb, true) };
                }
                else
                    return new FlashEvent[]{new ColorFlashEvent(new AnimationConfig(null, color, getEffectiveDuration()))};

            case 3: // pause
                return new FlashEvent[]{new IdleEvent()};

            case 52: // start flash pattern
                // A period of zero or less cancels the watchdog instead of arming it, and tryStart
                // then returns true, so the pattern is still emitted.
                if (timer.tryStart(2, period > 0))
                    return new FlashEvent[]{new FlashPattern(true, null, period, null)};
                else
                    return new FlashEvent[0];

            case 55: // set flash period
                // For example, intensity 0.25 gives a period of 250. Only the period is set in the
                // emitted pattern.
                period = (int) (1000 * flash.getIntensity());
                return new FlashEvent[]{new FlashPattern(null, null, period, null)};

            case 56: // set max duration
                maxDuration = (long) (1000 * flash.getIntensity());

                // Rebuilds the running fade so it picks up the new cap; before any color exists
                // there is nothing to redraw.
                if (referenceColor != null && elapsed > 0)
                    return new FlashEvent[]{new ColorFlashEvent(buildAnimation(true), true)};
                break;

            case 57: // set elapsed
                // True when an elapsed value was already in effect. In that case the new animation
                // fades in from black; otherwise it fades from the color to black.
                boolean uninformed = elapsed != 0;
                long oldElapsed = elapsed;

                elapsed = (long) (1000 * flash.getIntensity());

                if (referenceColor != null) {
                    // An elapsed value of zero or less holds the color steady and passes the
                    // previous elapsed value along.
                    if (elapsed > 0)
                        return new FlashEvent[]{new ColorFlashEvent(buildAnimation(uninformed), true)};
                    else
                        return new FlashEvent[]{new ColorFlashEvent(new AnimationConfig(referenceColor, referenceColor, getEffectiveDuration(), oldElapsed, false))};
                }
                break;
        }

        return null;
    }

    @NonNull
    private AnimationConfig buildAnimation(boolean liveOnly) {
        // With liveOnly true the fade runs from black to the reference color; with false it runs
        // from the reference color to black. Both use the capped duration but pass the full
        // elapsed value.
        if (referenceColor == null)
            throw new IllegalStateException("Can't set animations without reference color set");

        int start = liveOnly ? Color.BLACK : referenceColor;
        int end = liveOnly ? referenceColor : Color.BLACK;

        return new AnimationConfig(start, end, getEffectiveDuration(), elapsed, true);
    }

    @IntRange(from = 0)
    private long getEffectiveDuration() {
        // The smaller of elapsed and maxDuration; for example, elapsed 2500 and maxDuration 10
        // give 10.
        return elapsed < maxDuration ? elapsed :
                maxDuration;
    }

    private final TimeoutHandler timer = new TimeoutHandler();

    @SuppressLint("HandlerLeak")
    private class TimeoutHandler extends Handler {

        /**
         * Type code of the command that last armed the timer: 1 for enable, 2 for pattern start.
         */
        private int pending = 0;

        /**
         * True while a timeout message is queued and has not been cancelled.
         */
        private boolean active = false;

        TimeoutHandler() {

        }

        /**
         * Returns true when the caller should emit its events, either after cancelling or when
         * arming an idle timer. Returns false when the same type re-arms a running timer. A
         * different type cancels first, so it counts as a fresh start.
         */
        boolean tryStart(int type, boolean startTimer) {
            if (pending != type)
                cancel();

            if (!startTimer) {
                cancel();

                return true;
            }

            pending = type;

            if (!active) {
                active = true;
                sendEmptyMessageDelayed(1, 3000);

                return true;
            }
            else {
                // Drops the queued timeout so only the new one, three seconds from now, remains.
                removeCallbacksAndMessages(null);
                sendEmptyMessageDelayed(1, 3000);
                return false;
            }
        }

        private void cancel() {
            removeCallbacksAndMessages(null);
            active = false;
        }

        @Override
        public void handleMessage(Message msg) {
            // Fires three seconds after the last arming when no disable came in between, and
            // switches flashing off.
            if (msg.what == 1) {
                cancel();

                emit(new FlashEvent[]{ FlashPattern.DISABLED, SwitchPattern.OFF });
            }
        }
    }
}
