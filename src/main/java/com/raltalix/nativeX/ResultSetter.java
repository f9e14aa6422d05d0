/*
 * Takes one result; StatusTaskCallback hands each arriving status to it.
 */
package com.raltalix.nativeX;

/**
 * Receives the result of a call made through a binder callback.
 */
public interface ResultSetter<T> {
    void setResult(T result);
}
