package com.belrelia.sdk.core.enums;

/**
 * SDK types
 */
public enum SDKType {

    /**
     * AXS SDK
     */
    AXS,

    /**
     * FlashSeats SDK
     */
    FlashSeats
}
