/*
 * Puts a SessionFilesSender behind a backoff. A send is tried only once the current delay has
 * passed since the last failure. A success clears the time and resets the backoff, and a failure
 * raises the retry count and records the time.
 */
package com.raltalix.nativeX;

import java.io.File;
import java.util.List;

final class RetryingSender implements FilesSender {
    private final SessionFilesSender sender;
    private final RetryState state;

    RetryingSender(SessionFilesSender sender, RetryState state) {
        this.sender = sender;
        this.state = state;
    }

    @Override
    public final boolean send(List<File> files) {
        final boolean success;

        final long now = System.nanoTime();
        // backoff delay is in milliseconds, compared against nanoTime
        final long nanoDelay = state.currentBackoff.backoff.getDelayMillis(state.currentBackoff.retryCount) * 1000000L;
        boolean willSend = now - state.lastAttemptNanos >= nanoDelay;
        if (willSend) {

            if (sender.send(files)) {
                state.lastAttemptNanos = 0L;
                state.currentBackoff = new BackoffState(state.currentBackoff.backoff, state.currentBackoff.policy);
                success = true;
            } else {
                // Recording the failure time makes later calls wait out the new, longer delay,
                // which is measured from this moment.
                state.lastAttemptNanos = now;
                final int retryCount = state.currentBackoff.retryCount + 1;
                state.currentBackoff = new BackoffState(retryCount, state.currentBackoff.backoff, state.currentBackoff.policy);
                success = false;
            }
        } else {
            // A skipped send leaves the state untouched, so the wait keeps counting from the last
            // failure.
            success = false;
        }

        return success;
    }
}
