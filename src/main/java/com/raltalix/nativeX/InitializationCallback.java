/*
 * Reports the outcome of initialization. noOpCallback ignores both outcomes.
 */
package com.raltalix.nativeX;

public interface InitializationCallback<T> {
    InitializationCallback noOpCallback = new NoOpInitializationCallback();

    void onInitialized();

    void onFailure(Exception e);
}
