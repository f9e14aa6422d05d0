/*
 * Stand-in for a Google Play services type (the client libraries need Google Play services and
 * are not on the build's registry in a usable form). Only the members the app's bundled client
 * code uses, under the names it uses them by.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(Status status) {
        // Without a message this appends "status" and the code; the real exception appends
        // nothing.
        super(status.statusCode + ": " + status.getMessageOrCode());
    }
}
