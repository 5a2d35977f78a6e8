/*
 * Lists the six expiry choices for a listing, each with the label its toString returns for
 * display.
 */
package com.belrelia.sdk.ui.enums;

/**
 * When a listing expires, as the seller's choice shows it.
 */
public enum ListExpireOption {
    ONEDAYFROMNOW("One day from now"),
    ONEWEEKFROMNOW("One week from now"),
    ONEDAYBEFOREEVENT("One day before the event"),
    ONEHOURBEFOREEVENT("One hour before the event"),
    ATEVENTSTARTTIME("At the event's start"),
    ONEHOURAFTEREVENTSTARTTIME("One hour after the event's start");

    private final String text;

    ListExpireOption(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the display label instead of the constant name, so anything that shows the value
        // through toString gets the readable text.
        return text;
    }
}
