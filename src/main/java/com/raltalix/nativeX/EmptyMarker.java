/*
 * An empty final class with no fields or methods.
 */
package com.raltalix.nativeX;

public final class EmptyMarker {
}
