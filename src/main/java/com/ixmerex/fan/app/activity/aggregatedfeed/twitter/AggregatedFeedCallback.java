package com.ixmerex.fan.app.activity.aggregatedfeed.twitter;

import com.ixmerex.fan.app.adapter.aggregatedfeed.AggregatedFeedItem;

import java.util.ArrayList;

/** Receives the items of a news feed source as they arrive, or that the source has none or failed. */
public interface AggregatedFeedCallback {

    void handleNewItem(ArrayList<AggregatedFeedItem> items);

    void handleError();

    void handleNoItems();
}
