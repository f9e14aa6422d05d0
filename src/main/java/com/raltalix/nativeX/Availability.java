/*
 * Reports through isAvailable whether something can currently be used.
 */
package com.raltalix.nativeX;

public interface Availability {

    boolean isAvailable();
}
