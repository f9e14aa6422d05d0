/*
 * Marker interface with no methods.
 */
package com.raltalix.nativeX;

public interface Token {
}
