package com.raltalix.nativeX;

/**
 * A composite marker interface combining {@link ExtendedApiOptions} and {@link OptionalApiOptions}.
 */
public interface CombinedApiOptions extends ExtendedApiOptions, OptionalApiOptions {

}
