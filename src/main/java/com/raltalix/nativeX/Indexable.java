/*
 * An interface with no methods: AppIndexManager.update takes these, and the builders' build
 * returns one.
 */
package com.raltalix.nativeX;

public interface Indexable {}
