/*
 * Copies an int array into a new mutable list of boxed Integers in order; an empty array gives an
 * empty list.
 */
package com.belrelia.sdk.core.utils;

import java.util.ArrayList;
import java.util.List;

public class ArrayUtils {

    public static List<Integer> asList(int[] values) {
        List<Integer> list = new ArrayList<>();
        for (int value : values) {
            list.add(value);
        }
        return list;
    }
}
