package com.raltalix.nativeX;

public final class NoOpInitializationCallback implements InitializationCallback<Object> {

    /**
     * The byte argument is ignored. It only gives the shared constant access to the private
     * constructor.
     */
    NoOpInitializationCallback(byte unused) {
        this();
    }

    private NoOpInitializationCallback() {
    }

    @Override
    public final void onInitialized() {
    }

    @Override
    public final void onFailure(Exception exception) {
    }
}
