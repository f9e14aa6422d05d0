/*
 * Map key for an API and its options. Two keys are equal when both api and options are equal, and
 * the hash is computed once in the constructor from the same pair, so equal keys always hash
 * alike.
 */
package com.raltalix.nativeX;

import java.util.Arrays;

public final class ApiKey<O extends ApiOptions> {
    public final Api<O> api;
    private final boolean anonymous;
    private final O options;
    private final int hash;

    public ApiKey(Api<O> api, O options) {
        // Always false here, so equality depends only on api and options.
        anonymous = false;
        this.api = api;
        this.options = options;
        // Safe to cache because both inputs are final; changing options' own state after
        // construction would still break hashing.
        hash = Arrays.hashCode(new Object[]{this.api, this.options});
    }

    @Override
    public final boolean equals(Object otherObject) {
        boolean equals = true;
        if (otherObject != this) {
            if (!(otherObject instanceof ApiKey)) {
                equals = false;
            } else {
                ApiKey other = (ApiKey) otherObject;
                if (anonymous || other.anonymous || !ObjectHelpers.equal(api, other.api) || !ObjectHelpers.equal(options, other.options)) {
                    equals = false;
                }
            }
        }

        return equals;
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
