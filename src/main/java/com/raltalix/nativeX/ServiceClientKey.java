package com.raltalix.nativeX;

/**
 * A client key for a {@link ServiceClient}.
 */
public final class ServiceClientKey<C extends ServiceClient> extends ClientKeyBase<C> {}
