/*
 * An interface with no methods, used as the argument type for index removal.
 */
package com.raltalix.nativeX;

public interface Document {
}
