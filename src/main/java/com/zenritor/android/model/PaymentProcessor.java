/*
 * Lists payment processors, each with a string code, such as "0" for STRIPE.
 */
package com.zenritor.android.model;

public enum PaymentProcessor {
    STRIPE("0"),
    BRAINTREE("1");

    private final String value;

    PaymentProcessor(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
