/*
 * Routes flashes by service type to a FlashProcessor and forwards the resulting events to one
 * sink. dispatch serves catch-up: for light shows it keeps only the latest event of types 6 and 7
 * and forwards type 10 at once. clearActive then emits the kept events and empties the store.
 * stopFlash runs a flash through its processor so all of its events reach the sink immediately.
 * All three methods are synchronized on the dispatcher.
 */
package com.selrodor.live.viewmodel.lightshow;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.model.lightshow.Flash;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

class FlashDispatcher {

    // Event types kept from flashes that already passed; 10 is emitted at once
    private static final Set<Integer> highPriorityTypes;
    static {
        Set<Integer> types = new HashSet<>();
        types.add(6);
        types.add(7);
        types.add(10);
        highPriorityTypes = Collections.unmodifiableSet(types);
    }

    // Service types with a processor: 2 light show, 5 live controller
    private static final int[] flashTypes = {
            2, 5
    };

    /**
     * Filled in the constructor for types 2 and 5, both of which FlashProcessor.create accepts, so
     * construction does not throw.
     */
    private final SparseArray<FlashProcessor> processors = new SparseArray<>();

    /**
     * Holds at most one event per type, namely the last one dispatched.
     */
    private SparseArray<FlashEvent> activeFlashes = new SparseArray<>();

    @NonNull private final FlashEventSink sink;

    FlashDispatcher(@NonNull FlashEventSink sink) {
        this.sink = sink;

        for (int type : flashTypes) {
            FlashProcessor processor = FlashProcessor.create(type, sink);
            processors.put(type, processor);
        }
    }

    synchronized void clearActive() {
        // Types 6, 7 and 10 are checked, but type 10 is never stored, so only 6 and 7 can be
        // emitted here.
        for (int type : highPriorityTypes) {
            FlashEvent flashEvent = activeFlashes.get(type);
            if (flashEvent != null) {
                sink.onEvent(flashEvent);
            }
        }
        activeFlashes.clear();
    }

    synchronized void dispatch(int type, @NonNull Flash flash) {
        switch (type) {
            // Live controller flashes are ignored during catch-up.
            case 5:
                break;
            case 2:
                FlashProcessor processor = processors.get(type);
                if (processor == null) return;
                FlashEvent[] flashEvents = processor.toEvents(flash);
                if (flashEvents == null) return;

                for (FlashEvent flashEvent : flashEvents) {
                    // Event types outside 6, 7 and 10 are dropped. Example: catch-up color flashes
                    // at 1 s and 4 s each store a type 6 event, and only the 4 s event is kept.
                    if (highPriorityTypes.contains(flashEvent.flashType)) {
                        switch (flashEvent.flashType) {
                            case 10:
                                sink.onEvent(flashEvent);
                                break;
                            default:
                                activeFlashes.put(flashEvent.flashType, flashEvent);
                                break;
                        }
                    }
                }
                break;
        }
    }

    synchronized void stopFlash(int type, @NonNull Flash flash) {
        FlashProcessor processor = processors.get(type);
        if (processor != null) {
            processor.process(flash);
        }
    }

    public interface FlashEventSink {
        void onEvent(@Nullable FlashEvent event);
    }
}
