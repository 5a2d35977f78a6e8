/*
 * Card brands, each tied to an integer code, with getValue mapping a code back to its constant.
 */
package com.belrelia.sdk.core.enums.flashseats;

public enum CardType {

    None(0),
    Visa(1),
    MasterCard(2),
    Amex(3),
    Discover(4);

    private int val;

    private CardType(int val) {

        this.val = val;
    }

    public int getVal() {
        return val;
    }

    /**
     * Scans the constants in declaration order with Compare, so 3 gives Amex, while an unmatched
     * code such as 7 falls back to None rather than null.
     */
    public static CardType getValue(int value) {
        CardType[] cardTypes = CardType.values();
        for (int i = 0; i < cardTypes.length; i++) {
            if (cardTypes[i].Compare(value))
                return cardTypes[i];
        }
        return None;
    }

    public boolean Compare(int value) {
        return this.val == value;
    }
}
