/*
 * Stand-in for the instance-id service's client, which needs Google Play services and Google's
 * servers. Without them this device has no push token.
 */
package com.google.firebase.iid;

public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Null: no token has been issued.
     */
    public String getToken() {
        return null;
    }
}
