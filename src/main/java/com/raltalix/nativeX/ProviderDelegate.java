package com.raltalix.nativeX;

/**
 * Does a provider's work for it; held by ProviderHolder.
 */
public final class ProviderDelegate {
}
