package com.raltalix.nativeX;

/**
 * Does a service's work for it; held by ServiceHolder.
 */
final class ServiceDelegate {
}
