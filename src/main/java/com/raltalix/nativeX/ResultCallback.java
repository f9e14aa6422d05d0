/*
 * Empty generic type bound to a Result subtype.
 */
package com.raltalix.nativeX;

public interface ResultCallback<R extends Result> {}
