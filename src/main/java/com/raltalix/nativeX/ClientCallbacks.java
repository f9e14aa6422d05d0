/*
 * The result comes here even on success; ClientSignInCallbacks checks isSuccess.
 */
package com.raltalix.nativeX;

/**
 * Told how a client's connection attempt ended.
 */
public interface ClientCallbacks {
    void onFailure(ConfigSpec result);
}
