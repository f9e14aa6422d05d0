/*
 * Returns a value for a context, calling the factory when one is needed.
 */
package com.raltalix.nativeX;

import android.content.Context;

public interface ValueLoader<T> {
    T load(Context context, ValueFactory<T> factory) throws Exception;
}
