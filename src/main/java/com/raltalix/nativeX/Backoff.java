/*
 * Callers pass the count of failures and get the wait back in milliseconds.
 */
package com.raltalix.nativeX;

/**
 * How long to wait before the next try, given the failures so far.
 */
interface Backoff {
    long getDelayMillis(int retryCount);
}
