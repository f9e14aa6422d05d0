package com.raltalix.nativeX;

/**
 * A {@link RealmRequest} that uses {@link HttpMethod#PUT}.
 */
public final class PutRequest extends RealmRequest {
    public PutRequest(Kit session, String memberPath,
               String localProperties,
               RequestCallback onResponded) {
        // Only the HTTP method is fixed here; the other arguments pass through unchanged.
        super(session, memberPath, localProperties, onResponded, HttpMethod.PUT);
    }
}
