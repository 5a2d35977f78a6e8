/*
 * Event with type code 1 that carries an on/off state and an optional duration.
 */
package com.selrodor.live.viewmodel.lightshow;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

public final class SwitchPattern extends FlashEvent {

    public static SwitchPattern ON = new SwitchPattern(true, null);
    public static SwitchPattern OFF = new SwitchPattern(false, null);

    public final boolean enabled;

    /**
     * Null in the ON and OFF constants; the annotation allows values from -1 upward.
     */
    @Nullable
    public final Long duration;

    SwitchPattern(boolean enabled, @Nullable @IntRange(from = -1) Long duration) {
        super(1);

        this.enabled = enabled;
        this.duration = duration;
    }
}
