/*
 * A Client that can also be told to connect.
 */
package com.raltalix.nativeX;

/**
 * The client that signs the user in for clients that need an account.
 */
public interface SignInClient extends Client {
    void connect();
}
