/*
 * A single-method clock that FileQueue keeps in a protected field for subclasses to read.
 */
package com.raltalix.nativeX;

/**
 * The clock that file names and settings expiry are stamped with.
 */
public interface FileStore {
    long now();
}
