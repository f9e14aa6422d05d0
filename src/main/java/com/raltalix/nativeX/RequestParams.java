/*
 * Gathers one request's URL parts, method, content type, token, user, device and client details,
 * timeout and body into final fields fixed at construction.
 */
package com.raltalix.nativeX;

/** Value holder passed to every {@link BodyBuilder} invocation. */
public final class RequestParams {
    public final String baseUrl;
    public final String path;
    public final String method;
    public final String contentType;
    public final String token;
    public final String userId;
    public final String deviceId;
    public final String locale;
    public final String appVersion;
    public final String osVersion;
    public final int timeout;
    public final String body;

    /**
     * Values are stored unvalidated, so any string may be null and timeout may be zero or
     * negative; eleven arguments are Strings, so swapping two still compiles and callers must
     * follow this exact order.
     */
    public RequestParams(String baseUrl, String path, String method,
                  String contentType, String token, String userId, String deviceId, String locale,
                  String appVersion, String osVersion, int timeout, String body) {
        this.baseUrl = baseUrl;
        this.path = path;
        this.method = method;
        this.contentType = contentType;
        this.token = token;
        this.userId = userId;
        this.deviceId = deviceId;
        this.locale = locale;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.timeout = timeout;
        this.body = body;
    }
}
