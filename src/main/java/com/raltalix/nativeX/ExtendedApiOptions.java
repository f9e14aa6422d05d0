package com.raltalix.nativeX;

/**
 * Marker sub-interface of {@link ApiOptions}.
 */
public interface ExtendedApiOptions extends ApiOptions {

}
