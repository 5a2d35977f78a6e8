/*
 * Event with type code 3 that carries an integer duration.
 */
package com.selrodor.live.viewmodel.lightshow;

public final class PauseEvent extends FlashEvent {

    public final int duration;

    PauseEvent(int duration) {
        super(3);

        this.duration = duration;
    }
}
