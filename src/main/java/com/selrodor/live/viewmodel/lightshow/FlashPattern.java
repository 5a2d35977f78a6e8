/*
 * Immutable flash-state event with type code 2, in which a null field is left unspecified; the
 * shared constants cover the common on and off states.
 */
package com.selrodor.live.viewmodel.lightshow;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

/**
 * Class that describes the state of flashing as a "primary flash mode".
 *
 * Use instance properties to read state of flash output.
 */
public final class FlashPattern extends FlashEvent {

    public static FlashPattern ENABLED = new FlashPattern(true, null, null, null);
    /**
     * Same as (true, 0, 50, 100L) through the short constructor.
     */
    public static FlashPattern DEFAULT = new FlashPattern(true, 100L);
    public static FlashPattern DISABLED = new FlashPattern(false, null, null, null);

    @Nullable
    public final Boolean on;

    @Nullable
    public final Integer intensity;
    @Nullable
    public final Integer period;
    @Nullable
    public final Long duration;

    FlashPattern(@Nullable boolean flash, @Nullable @IntRange(from = -1) Long duration) {
        this(flash, 0, 50, duration);
    }

    /**
     * Rejects a period longer than the duration when both are given. For example, period 200 with
     * duration 100 throws, while period 50 with duration 100 passes.
     */
    FlashPattern(@Nullable Boolean on, @Nullable @IntRange(from = 0) Integer intensity, @Nullable @IntRange(from = 0) Integer period, @Nullable @IntRange(from = -1) Long duration) {
        super(2);

        if (period != null && duration != null && period > duration)
            throw new IllegalArgumentException("Period cannot be greater than the duration");

        this.on = on;
        this.intensity = intensity;
        this.duration = duration;
        this.period = period;
    }
}
