/*
 * Event filter choices keyed by integer codes, where getValue turns a code back into its constant.
 */
package com.belrelia.sdk.core.enums.flashseats;

public enum EventFilterType {

    NONE(0),
    ALLEVENTS(1),
    SPORTSEVENTS(2),
    MUSICEVENTS(3);

    private int value;

    private EventFilterType(int value) {
        this.value = value;
    }

    /**
     * Linear scan through values() with Compare, so 2 gives SPORTSEVENTS, and any code outside 0
     * to 3, such as -1, yields NONE instead of null.
     */
    public static EventFilterType getValue(int value) {
        EventFilterType[] eventTypes = EventFilterType.values();
        for (int i = 0; i < eventTypes.length; i++) {
            if (eventTypes[i].Compare(value))
                return eventTypes[i];
        }
        return NONE;
    }

    public boolean Compare(int value) {
        return this.value == value;
    }
}
