/*
 * Returns baseMillis doubled once per retry and capped at one hour, so base 1000 with retry 3
 * gives 8000 ms.
 */
package com.raltalix.nativeX;

/**
 * Doubles the wait with each failure, up to an hour.
 */
final class ExponentialBackoff implements Backoff {

    private static final long MAX_DELAY_MILLIS = 3600000L;
    private final long baseMillis;

    ExponentialBackoff(long baseMillis) {
        this.baseMillis = baseMillis;
    }

    @Override
    public long getDelayMillis(int retryCount) {
        // The shift stops at 20, so retry 30 with base 1000 gives 1048576000, which clamps to
        // 3600000.
        return Math.min(baseMillis << Math.min(retryCount, 20), MAX_DELAY_MILLIS);
    }
}
