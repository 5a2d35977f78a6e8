package com.ixmerex.fan.app.activity;

import com.ixmerex.fan.app.model.Card;

import io.reactivex.functions.Consumer;

/**
 * Something that can consume card events.
 *
 */
public interface CardVisibilityConsumingContext {

    /** The consumer this will use to consume card visibility events. */
    Consumer<Iterable<Card>> getCardVisibilityConsumer();

}
