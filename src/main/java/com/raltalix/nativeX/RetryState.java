/*
 * Mutable backoff and last-failure time that RetryingSender reads and replaces on each send.
 */
package com.raltalix.nativeX;

final class RetryState {

    BackoffState currentBackoff;
    long lastAttemptNanos;

    public RetryState(BackoffState initialBackoff) {
        this.currentBackoff = initialBackoff;
    }
}
