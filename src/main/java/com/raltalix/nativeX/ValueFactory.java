/*
 * Creates the value a ValueCache stores when nothing is cached yet, and may throw.
 */
package com.raltalix.nativeX;

import android.content.Context;

public interface ValueFactory<T> {
    T create(Context context) throws Exception;
}
