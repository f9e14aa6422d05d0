/*
 * HTTP request verbs; reordering the constants changes their ordinal values.
 */
package com.raltalix.nativeX;

public enum HttpMethod {
    GET,
    PUT,
    POST
}
