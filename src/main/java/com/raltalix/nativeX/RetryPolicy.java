/*
 * Decides from a retry count whether to try again; SessionFilesListener allows counts below ten.
 */
package com.raltalix.nativeX;

/**
 * Whether queued files are tried again after this many failures in a row.
 */
interface RetryPolicy {
    boolean shouldRetry(int retryCount);
}
