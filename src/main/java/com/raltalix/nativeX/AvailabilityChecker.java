/*
 * Asks the package manager for Google Play services' package and maps the outcome to an int. The
 * shared instance holds no state.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether Google Play services can serve the API clients: 0 when installed, else 1
 * (missing).
 */
public final class AvailabilityChecker {

    private static final AvailabilityChecker INSTANCE = new AvailabilityChecker();

    public static AvailabilityChecker getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        try {
            // Flags 0 request no extra package details. Only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
