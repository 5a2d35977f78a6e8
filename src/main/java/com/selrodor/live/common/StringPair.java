package com.selrodor.live.common;

import androidx.annotation.NonNull;

/**
 * An object containing a pair of two non-null Strings, {@link StringPair#first} and {@link StringPair#second}.
 *
 */
public class StringPair {
    @NonNull private final String first;
    @NonNull private final String second;

    public StringPair(@NonNull String first, @NonNull String second) {
        this.first = first;
        this.second = second;
    }

    @NonNull
    public String getSecond() {
        return second;
    }

    @NonNull
    public String getFirst() {
        return first;
    }
}
