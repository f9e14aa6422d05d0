/*
 * The wrapped client is set once, at construction.
 */
package com.raltalix.nativeX;

/**
 * A client that wraps another one.
 */
public abstract class ClientAdapter implements Client {
    public final Client client;

    protected ClientAdapter(Client client) {
        this.client = client;
    }
}
