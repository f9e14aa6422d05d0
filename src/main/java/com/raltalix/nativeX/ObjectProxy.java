/*
 * A single hook with no arguments and no return value.
 */
package com.raltalix.nativeX;

/**
 * Implemented by managed proxies of the stored models, which bind their object context when a
 * model is constructed.
 */
public interface ObjectProxy {
    void injectObjectContext();
}
