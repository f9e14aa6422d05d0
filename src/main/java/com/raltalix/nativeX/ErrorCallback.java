/*
 * Single-method callback that reports a failure as a Throwable.
 */
package com.raltalix.nativeX;

public interface ErrorCallback {
    void onError(Throwable throwable);
}
