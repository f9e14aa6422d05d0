/*
 * Bundles an operation, a request count and the API whose client it targets as one unchanging
 * message for a handler.
 */
package com.raltalix.nativeX;

/**
 * An operation to run on the client of an API, as the API manager's handler receives it.
 */
final class TaskRequest {
    final ApiOperation operation;
    final int requestCount;
    final GoogleApi<?> api;

    TaskRequest(ApiOperation operation, int requestCount, GoogleApi<?> api) {
        this.operation = operation;
        this.requestCount = requestCount;
        this.api = api;
    }
}
