/*
 * Immutable wrapper of one value; only this package can construct one.
 */
package com.raltalix.nativeX;

/**
 * One setting of the analytics engine.
 */
public final class ConfigValue<T> {
    public final T value;

    ConfigValue(T value) {
        this.value = value;
    }
}
