/*
 * Compares every package the PackageManager lists for a uid with Google Play services' package
 * name. The class holds no state and cannot be instantiated.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks that a binder call comes from Google Play services.
 */
final class CallerVerifier {

    private CallerVerifier() {
    }

    /**
     * True when the uid runs Google Play services' package. Without a context, no uid is trusted.
     */
    static boolean isGooglePlayServicesUid(Context context, int uid) {
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        String[] packages = packageManager.getPackagesForUid(uid);
        // getPackagesForUid gives null for a uid with no packages, which ends as false. With a
        // shared uid, any one matching package is enough.
        if (packages != null) {
            for (String name : packages) {
                if ("com.google.android.gms".equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
