package com.raltalix.nativeX;

/**
 * How a client built for an API is held by the API client builder.
 */
public final class ClientHandle {
}
