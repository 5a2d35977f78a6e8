package com.ixmerex.fan.rx;

import io.reactivex.Observable;

public final class Observables {
    private Observables() {
    }

    /**
     * Pairs each value of the source with the one before it, from the second value on; a
     * BehaviorSubject's current value is the first.
     */
    public static <T> Observable<CombinationPair<T>> combinePrevious(final Observable<T> source) {
        return source.buffer(2, 1)
                .filter(values -> values.size() == 2)
                .map(values -> new CombinationPair<>(values.get(0), values.get(1)));
    }
}
