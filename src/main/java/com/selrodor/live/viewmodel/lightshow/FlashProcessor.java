/*
 * Turns one Flash into FlashEvent values and hands them to a sink. Subclasses supply the
 * conversion, and create picks the subclass for service type 2 or 5.
 */
package com.selrodor.live.viewmodel.lightshow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.model.lightshow.Flash;

abstract class FlashProcessor {

    @NonNull
    private final FlashDispatcher.FlashEventSink sink;

    FlashProcessor(@NonNull FlashDispatcher.FlashEventSink sink) {
        this.sink = sink;
    }

    /**
     * Events reach the sink in array order.
     */
    protected void emit(@NonNull FlashEvent[] flashEvents) {
        for (FlashEvent flashEvent : flashEvents) {
            sink.onEvent(flashEvent);
        }
    }

    void process(@NonNull Flash flash) {
        FlashEvent[] events = this.toEvents(flash);
        // A null result means the flash produces no events.
        if (events != null) {
            this.emit(events);
        }
    }

    @Nullable
    protected abstract FlashEvent[] toEvents(@NonNull Flash flash);

    // type 2: light show, 5: live controller
    @NonNull
    static FlashProcessor create(int type, @NonNull FlashDispatcher.FlashEventSink sink) {
        switch (type) {
            case 2:
                return new StandardFlashProcessor(sink);
            case 5:
                return new FlashController(sink);
        }
        // Any type other than 2 or 5 is rejected.
        throw new IllegalArgumentException("Fail to create processor for type " + type);
    }
}
