/*
 * Holds the version as a compile-time constant, which Java copies into the code that reads it.
 */
package com.raltalix.nativeX;

public final class Version {
    public static final String VERSION = "4.0.0";

    private Version() {
    }
}
