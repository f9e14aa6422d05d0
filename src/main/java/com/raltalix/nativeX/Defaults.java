/*
 * Holds one public constant, DEFAULT_VALUE, which is set to null.
 */
package com.raltalix.nativeX;

public final class Defaults {
    public static final String DEFAULT_VALUE = null;
}
