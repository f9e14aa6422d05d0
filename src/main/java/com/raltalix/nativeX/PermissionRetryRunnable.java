/*
 * Holds an activity and a permission array and asks the system for them again each time it runs.
 * The answer reaches the activity's onRequestPermissionsResult.
 */
package com.raltalix.nativeX;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for the permissions again, as request 255.
 */
public final class PermissionRetryRunnable implements Runnable {

    private final Activity host;
    private final String[] permissions;

    public PermissionRetryRunnable(Activity host, String[] permissions) {
        this.host = host;
        this.permissions = permissions;
    }

    @Override
    public void run() {
        ActivityCompat.requestPermissions(host, permissions, 255);
    }
}
