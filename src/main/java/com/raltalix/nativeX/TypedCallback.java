/*
 * Declares a generic interface over type T that has no methods.
 */
package com.raltalix.nativeX;

public interface TypedCallback<T> {}
