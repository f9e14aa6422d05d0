/*
 * Pairs each of the two case modes with a boolean, true meaning SENSITIVE.
 */
package com.raltalix.nativeX;

public enum CaseSensitivity {
    SENSITIVE(true),
    INSENSITIVE(false);

    public final boolean value;

    CaseSensitivity(boolean value) {
        this.value = value;
    }
}
