/*
 * Base for hit values that merge themselves into another hit, plus a helper that renders a map as
 * name-sorted text.
 */
package com.raltalix.nativeX;

import java.util.Map;
import java.util.TreeMap;

/**
 * A set of hit values that can be merged into another hit of the same kind.
 */
public abstract class Hit {

    public abstract void copyTo(Hit hit);

    /**
     * The non-null values, sorted by name, as "{name=value, ...}".
     */
    public static String formatMap(Map<String, ?> map) {
        // TreeMap sorts by key, so the same map always prints the same way: {b=2, a=1, c=null}
        // gives {a=1, b=2}.
        Map<String, Object> set = new TreeMap<>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                set.put(entry.getKey(), entry.getValue());
            }
        }
        return set.toString();
    }
}
