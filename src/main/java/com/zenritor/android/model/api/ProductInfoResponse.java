package com.zenritor.android.model.api;

import java.util.Date;

/**
 * The window in which one product (upgrades, sit with friends, not going) is open for an event;
 * either date may be null when the server sends none.
 */
public class ProductInfoResponse {

    Date openDate;
    Date closeDate;

    public ProductInfoResponse( Date openDate, Date closeDate ) {
        this.openDate = openDate;
        this.closeDate = closeDate;
    }

    @Override
    public String toString() {
        return "Open: " + openDate + " Close: " + closeDate;
    }

}
