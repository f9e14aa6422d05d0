/*
 * Callback receiving the method, full url and status code of each request that RealmRequest sends.
 */
package com.raltalix.nativeX;

/**
 * Told the outcome of each settings and app request; -1 stands for no answer.
 */
public interface RequestCallback {
    void onResponse(HttpMethod method, String url, int statusCode);
}
