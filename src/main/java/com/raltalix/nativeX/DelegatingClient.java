package com.raltalix.nativeX;

/**
 * Forwards error and stop callbacks to delegate, which must be set before either one fires.
 */
public final class DelegatingClient extends ConnectionErrorHandler {
    private ApiManager delegate;

    @Override
    protected final void stopWithError(ConfigSpec result, int clientId) {
        this.delegate.handleError(result, clientId);
    }

    @Override
    protected final void stop() {
        this.delegate.handleStop();
    }
}
