/*
 * Implements SearchListener; it holds only a log tag taken from its simple class name.
 */
package com.raltalix.nativeX;

public final class SearchLogger implements SearchListener {
    private static final String TAG = SearchLogger.class.getSimpleName();
}
