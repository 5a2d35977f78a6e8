package com.belrelia.sdk.ui.enums;

/**
 * The tabs of the FlashSeats events screen.
 */
public enum EventType {
    MYEVENTS,
    TRANSFERRED,
    SOLD
}
