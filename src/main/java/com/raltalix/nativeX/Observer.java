/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package com.raltalix.nativeX;

public interface Observer {}
