/*
 * The API's key comes with its result, success included.
 */
package com.raltalix.nativeX;

/**
 * Told once how connecting the client of an API ended.
 */
interface ConnectionListener {
    void onResult(ApiKey<?> apiKey, ConfigSpec result);
}
