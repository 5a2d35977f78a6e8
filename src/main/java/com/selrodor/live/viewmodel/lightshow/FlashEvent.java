package com.selrodor.live.viewmodel.lightshow;

/**
 * Base class for events emitted while a light show runs.
 */
public abstract class FlashEvent {

    /**
     * Identifies the type of event emitted by the processor.
     */
    public final int flashType;

    /**
     * Base constructor for all flash events.
     *
     * @param flashType The event type constant defining the behavior of this event.
     */
    public FlashEvent(int flashType) {
        this.flashType = flashType;
    }
}
