/*
 * Event with type code 11 that carries a single integer value.
 */
package com.selrodor.live.viewmodel.lightshow;

public final class ValueEvent extends FlashEvent {

    public final int value;

    ValueEvent(int value) {
        super(11);

        this.value = value;
    }
}
