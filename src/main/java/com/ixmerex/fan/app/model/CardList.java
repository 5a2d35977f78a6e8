package com.ixmerex.fan.app.model;

import java.util.ArrayList;
import java.util.List;

/** The cards one source (home cards, promotions) contributes to a card feed. */
public class CardList {

    private final List<Card> cards = new ArrayList<>();

    public void addCard(Card card) {
        cards.add(card);
    }

    public List<Card> getCards() {
        return cards;
    }

    public void clear() {
        cards.clear();
    }
}
