package com.raltalix.nativeX;

/**
 * Marker interface implemented by all API-specific options.
 */
public interface ApiOptions {
}
