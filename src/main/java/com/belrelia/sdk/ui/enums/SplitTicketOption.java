package com.belrelia.sdk.ui.enums;

/**
 * How the tickets of a listing may be bought, as the seller's choice shows it.
 */
public enum SplitTicketOption {
    SELLANYNUMBEROFTICKETS("Sell any number of tickets"),
    SELLALLTICKETSTOGETHER("Sell all tickets together"),
    SELLONLYEVENNUMBEROFTICKETS("Sell only an even number of tickets");

    private final String text;

    SplitTicketOption(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
