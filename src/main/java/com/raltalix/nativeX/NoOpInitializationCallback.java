/*
 * Callback that ignores both success and failure. InitializationCallback.noOpCallback is the
 * shared instance used as the default.
 */
package com.raltalix.nativeX;

public final class NoOpInitializationCallback implements InitializationCallback<Object> {

    NoOpInitializationCallback() {
    }

    @Override
    public final void onInitialized() {
    }

    @Override
    public final void onFailure(Exception exception) {
    }
}
