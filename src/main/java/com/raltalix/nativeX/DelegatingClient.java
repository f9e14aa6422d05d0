package com.raltalix.nativeX;

/**
 * Forwards error and stop callbacks to the delegate it is built with.
 */
public final class DelegatingClient extends ConnectionErrorHandler {
    private final ApiManager delegate;

    public DelegatingClient(ApiManager delegate) {
        this.delegate = delegate;
    }

    @Override
    protected final void stopWithError(ConfigSpec result, int clientId) {
        this.delegate.handleError(result, clientId);
    }

    @Override
    protected final void stop() {
        this.delegate.handleStop();
    }
}
