/*
 * Self-typed builder: set returns T, so subclass calls chain. build hands out a copy of the map,
 * so later set calls leave maps that were already built unchanged.
 */
package com.raltalix.nativeX;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameters of one hit for HitTracker.send. "&t" holds the hit type.
 */
public abstract class HitBuilder<T extends HitBuilder<T>> {

    private final Map<String, String> params = new HashMap<>();

    HitBuilder(String hitType) {
        // Stored like any other parameter, so set("&t", null) removes it; HitTracker then falls
        // back to "event".
        params.put("&t", hitType);
    }

    /**
     * A null value removes the parameter.
     */
    @SuppressWarnings("unchecked")
    public final T set(String name, String value) {
        if (value == null) {
            params.remove(name);
        } else {
            params.put(name, value);
        }
        return (T) this;
    }

    public final Map<String, String> build() {
        return new HashMap<>(params);
    }
}
