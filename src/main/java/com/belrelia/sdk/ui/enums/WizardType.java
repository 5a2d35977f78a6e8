package com.belrelia.sdk.ui.enums;

/**
 * The steps of the find-tickets wizard, numbered from 1 in the order they are shown.
 */
public enum WizardType {
    NONE,
    QUANTITY,
    PRICERANGE,
    SECTION;

    public static WizardType getValue(int value) {
        return value > 0 && value < values().length ? values()[value] : NONE;
    }
}
