/*
 * Reports a boolean outcome; failures arrive through the inherited onError.
 */
package com.raltalix.nativeX;

public interface FlagCallback extends ErrorCallback {
    void onResult(boolean result);
}
