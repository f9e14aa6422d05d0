package com.raltalix.nativeX;

import org.json.JSONObject;

/**
 * Builds a JSON object from a {@link RequestParams} snapshot.
 */
public interface BodyBuilder {
    /**
     * Receives an immutable snapshot whose values the builder cannot alter.
     */
    JSONObject build(RequestParams params);
}
