package com.calvalia.tuitui.utils;

import java.util.Collection;

public class CollectUtils {

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
