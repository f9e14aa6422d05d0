/*
 * Abstract builder type for ServiceClient implementations, adding nothing to its base.
 */
package com.raltalix.nativeX;

public abstract class ServiceBuilder<T extends ServiceClient, O> extends AbstractApiBuilder<T, O> {}
