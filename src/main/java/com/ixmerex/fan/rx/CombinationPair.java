package com.ixmerex.fan.rx;

/**
 * One value of a stream together with the value the stream emitted just before it.
 */
public class CombinationPair<T> {
    private final T previous;
    private final T next;

    public CombinationPair(final T previous, final T next) {
        this.previous = previous;
        this.next = next;
    }

    public T getPrevious() {
        return previous;
    }

    public T getNext() {
        return next;
    }
}
