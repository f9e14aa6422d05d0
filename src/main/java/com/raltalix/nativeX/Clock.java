/*
 * Lets code read two clocks through one object; ClockProvider supplies one.
 */
package com.raltalix.nativeX;

public interface Clock {
    long elapsedRealtime();

    long currentTimeMillis();
}
