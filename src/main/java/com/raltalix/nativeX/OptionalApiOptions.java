package com.raltalix.nativeX;

/**
 * Marker sub-interface of {@link ApiOptions}.
 */
public interface OptionalApiOptions extends ApiOptions {

}
