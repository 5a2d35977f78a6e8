/*
 * Enumerates product kinds, each with a numeric id. withValue scans all constants to map an id
 * back, so 4 gives SWF and an unknown id such as 14 gives null.
 */
package com.zenritor.android.model;

public enum Product {
    UPGRADE(0),
    EXPERIENTIAL(1),
    MERCHANDISE(2),
    PASS(3),
    SWF(4),
    BAF(5),
    GENIE(6),
    AUCTION(7),
    NOT_GOING(8),
    MEMORY(9),
    UPGRADES_DONTUSE(10),
    MEMORIES_DONTUSE(11),
    PASS_ONE(12),
    PASS_SELECT(13);

    private final int id;

    Product(int id) {
        this.id = id;
    }

    public int getValue() {
        return this.id;
    }

    public static Product withValue(int i) {
        for (Product prod : Product.values()) {
            if (prod.getValue() == i) {
                return prod;
            }
        }
        return null;
    }
}
