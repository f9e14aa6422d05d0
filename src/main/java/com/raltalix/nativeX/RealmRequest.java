/*
 * Sends one request and reports its status to the callback before returning whether it succeeded;
 * a network failure becomes status -1 instead of being thrown.
 */
package com.raltalix.nativeX;

import java.io.IOException;

/**
 * Registers the app with the settings server, or updates it: sends the AppRequestInfo as JSON to
 * the endpoint's url with the request's method.
 */
public class RealmRequest {

    private final Kit kit;
    private final String url;
    private final RequestCallback callback;
    private final HttpMethod method;

    public RealmRequest(Kit kit, String endpoint, String url, RequestCallback callback, HttpMethod method) {
        this.kit = kit;
        // endpoint and url are joined exactly as given, with no separator added.
        this.url = endpoint + url;
        this.callback = callback;
        this.method = method;
    }

    /**
     * True when the server answers 2xx.
     */
    public boolean send(AppRequestInfo info) {
        int status;
        try {
            status = AnalyticsHttp.send(method.name(), url, "application/json", info.toJson(kit).toString());
        } catch (IOException e) {
            status = -1;
        }
        callback.onResponse(method, url, status);
        // Integer division decides success: 204 / 100 = 2 passes, while 302 gives 3 and -1 gives
        // 0, and both fail.
        return status / 100 == 2;
    }
}
