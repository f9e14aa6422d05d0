/*
 * Holds a client builder and client key under a name, both checked with Preconditions.checkNotNull
 * before any field is set; this constructor always leaves the service builder and service client
 * key null.
 */
package com.raltalix.nativeX;

/**
 * Describes an API by its name, client builder and client key.
 */
public final class Api<O extends ApiOptions> {
    public final String mName;
    public final ClientBuilder<?, O> clientBuilder;
    private final ClientKey<?> clientKey;
    private final ServiceBuilder<?, O> serviceBuilder;
    private final ServiceClientKey<?> serviceClientKey;

    public <C extends Client> Api(String name, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
    	Preconditions.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
    	Preconditions.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");
        mName = name;
        this.clientBuilder = clientBuilder;
        this.serviceBuilder = null;
        this.clientKey = clientKey;
        this.serviceClientKey = null;
    }
}
