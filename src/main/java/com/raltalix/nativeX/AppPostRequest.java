/*
 * Only fixes the HTTP method; the endpoint, url and callback go to RealmRequest unchanged.
 */
package com.raltalix.nativeX;

/**
 * A {@link RealmRequest} that uses {@link HttpMethod#POST}: registers a new app.
 */
public final class AppPostRequest extends RealmRequest {
    public AppPostRequest(Kit kit, String endpoint, String url, RequestCallback callback) {
        super(kit, endpoint, url, callback, HttpMethod.POST);
    }
}
