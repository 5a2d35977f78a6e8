package com.selrodor.live.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public class ArrayUtils2 {

    @Nullable
    public static String firstNonEmpty(String... arrays) {
        for (String s : arrays) {
            if (!TextUtils.isEmpty(s)) {
                return s;
            }
        }
        return null;
    }

    /**
     * Concate two arrays of same type
     *
     * @param first array 1
     * @param second array 2
     * @param <T> type of arrays
     * @return new concated array
     */
    @NonNull
    public static <T> T[] concat(@NonNull T[] first, @Nullable T[] second) {
        if (second == null) {
            return first;
        }
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
