/*
 * Immutable: a new failure means building a new state with the same backoff and policy.
 */
package com.raltalix.nativeX;

/**
 * The failures in a row so far, with the backoff and policy that apply to them.
 */
final class BackoffState {
    final int retryCount;
    final Backoff backoff;
    final RetryPolicy policy;

    BackoffState(Backoff backoff, RetryPolicy policy) {
        // A fresh run starts at zero failures.
        this(0, backoff, policy);
    }

    BackoffState(int retryCount, Backoff backoff, RetryPolicy policy) {
        this.retryCount = retryCount;
        this.backoff = backoff;
        this.policy = policy;
    }
}
