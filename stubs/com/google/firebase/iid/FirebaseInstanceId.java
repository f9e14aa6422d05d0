/*
 * Stand-in for the instance-id service's client, which needs Google Play services and Google's
 * servers. Without them this device has no push token.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.pm.PackageManager;

public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * The app's version code, 0 when it cannot be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Null: no token has been issued.
     */
    public String getToken() {
        // Always null; Firebase's client returns a stored token, or null while fetching one.
        return null;
    }
}
