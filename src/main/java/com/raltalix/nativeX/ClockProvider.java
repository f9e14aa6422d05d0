/*
 * Hands out one shared Clock. elapsedRealtime counts from boot, including deep sleep, while
 * currentTimeMillis is wall-clock time and can jump when the user changes it.
 */
package com.raltalix.nativeX;

import android.os.SystemClock;

public final class ClockProvider {

    private static final Clock CLOCK = new Clock() {
        @Override
        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }

        @Override
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    };

    private ClockProvider() {
    }

    public static Clock getClock() {
        return CLOCK;
    }
}
