/*
 * Keeps the cached value in a plain field, so it lasts as long as this object. ValueCache.load
 * synchronizes access to it.
 */
package com.raltalix.nativeX;

public final class MemoryValueCache<T> extends ValueCache<T> {

    private T value;

    public MemoryValueCache() {
    }

    @Override
    protected final T getCachedValue() {
        return this.value;
    }

    @Override
    protected final void setCachedValue(T value) {
        this.value = value;
    }

}
