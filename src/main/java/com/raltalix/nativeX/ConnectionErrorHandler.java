/*
 * handleFailure passes the result and client id straight to stopWithError; stop takes no result.
 */
package com.raltalix.nativeX;

/**
 * Handles the connection failures the API manager hands it.
 */
public abstract class ConnectionErrorHandler {

    protected abstract void stopWithError(ConfigSpec result, int clientId);

    protected abstract void stop();

    final void handleFailure(ConfigSpec result, int clientId) {
        stopWithError(result, clientId);
    }
}
