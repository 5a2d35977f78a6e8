package com.belrelia.sdk.ui.enums;

/**
 * The account a screen needs the user signed in to.
 */
public enum AuthType {
    AXS,
    FLASHSEATS
}
