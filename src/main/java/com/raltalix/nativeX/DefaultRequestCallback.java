/*
 * Logs method, URL and status at debug level for each response, e.g. "GET /x -> 200".
 */
package com.raltalix.nativeX;

/**
 * Logs each request's outcome through the kits' logger.
 */
final class DefaultRequestCallback implements RequestCallback {
    @Override
    public void onResponse(HttpMethod method, String url, int statusCode) {
        Fabric.getLogger().logDebug("Fabric", method + " " + url + " -> " + statusCode);
    }
}
