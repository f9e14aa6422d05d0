/*
 * Marker interface with no methods for implementers to provide.
 */
package com.raltalix.nativeX;

public interface SearchListener {
}
