/*
 * Loads a value at most once and caches it, with subclasses deciding where the cached value is
 * kept. The synchronized load makes concurrent callers wait, so the factory runs only while no
 * value is cached.
 */
package com.raltalix.nativeX;

import android.content.Context;

public abstract class ValueCache<T> implements ValueLoader<T> {
    private final ValueLoader<T> delegate = null;

    protected abstract T getCachedValue();

    protected abstract void setCachedValue(T cachedValue);

    @Override
    public final synchronized T load(Context applicationContext, ValueFactory<T> valueFactory) throws Exception {
        T value  = this.getCachedValue();
        if(value  == null) {
            if(this.delegate != null) {
                value  = this.delegate.load(applicationContext, valueFactory);
            } else {
                value  = valueFactory.create(applicationContext);
            }

            // A null result throws, and nothing is cached, so the next call tries again.
            if(value  == null) {
                throw new NullPointerException();
            }

            this.setCachedValue(value);
        }

        return value ;
    }
}
