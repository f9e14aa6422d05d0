/*
 * Holds one ServiceDelegate in a final field that is set once, at construction.
 */
package com.raltalix.nativeX;

final class ServiceHolder {
    final ServiceDelegate delegate;

    ServiceHolder(ServiceDelegate delegate) {
        this.delegate = delegate;
    }
}
