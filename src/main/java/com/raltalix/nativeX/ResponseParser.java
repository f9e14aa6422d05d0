package com.raltalix.nativeX;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a JSON object into a {@link RealmQueryState}.
 */
public interface ResponseParser {
    /**
     * A missing or mistyped JSON value reaches the caller as JSONException.
     */
    RealmQueryState parse(FileStore store, JSONObject resolver) throws JSONException;
}
