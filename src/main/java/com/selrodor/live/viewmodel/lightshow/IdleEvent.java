/*
 * Event with type code 4 that carries no data.
 */
package com.selrodor.live.viewmodel.lightshow;

public final class IdleEvent extends FlashEvent {

    IdleEvent() {
        super(4);
    }
}
