/*
 * Event with type code 10 that carries a non-null text label.
 */
package com.selrodor.live.viewmodel.lightshow;

import androidx.annotation.NonNull;

public final class LabelEvent extends FlashEvent {

    @NonNull
    public final String label;

    LabelEvent(@NonNull String label) {
        super(10);

        this.label = label;
    }
}
