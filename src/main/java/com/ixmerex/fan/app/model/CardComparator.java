package com.ixmerex.fan.app.model;

import java.util.Comparator;

/** Orders cards by priority, lowest first (the school's home card order), then by title. */
public class CardComparator implements Comparator<Card> {

    @Override
    public int compare(Card c1, Card c2) {
        if (c1.getPriority() != c2.getPriority()) {
            return Integer.compare(c1.getPriority(), c2.getPriority());
        }
        String t1 = c1.getTitle() == null ? "" : c1.getTitle();
        String t2 = c2.getTitle() == null ? "" : c2.getTitle();
        return t1.compareTo(t2);
    }
}
