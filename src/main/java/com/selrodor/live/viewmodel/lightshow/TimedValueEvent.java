/*
 * Event with type code 8 that carries a keyed float level, stamped with the wall-clock time in
 * milliseconds at construction.
 */
package com.selrodor.live.viewmodel.lightshow;

import androidx.annotation.NonNull;

public final class TimedValueEvent extends FlashEvent {

    @NonNull
    public final String key;

    public final float level;

    public final long timestamp;

    TimedValueEvent(@NonNull String key, float level) {
        super(8);

        this.key = key;
        this.level = level;

        this.timestamp = System.currentTimeMillis();
    }
}
