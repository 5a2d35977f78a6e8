/*
 * Barcode states, each holding a fixed integer code (Unknown 0 through Revoked 4) that getVal
 * returns.
 */
package com.belrelia.sdk.core.enums;

public enum BarcodeStatus {

    Unknown(0),
    Available(1),
    Forwarded(2),
    Received(3),
    Revoked(4);

    private int val;

    private BarcodeStatus(int val) {

        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
