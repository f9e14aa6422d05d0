/*
 * bindService is static and returns whether the bind request was accepted; the singleton instance
 * holds nothing.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Binds the app's service connections; one shared instance.
 */
final class BindingTracker {

    private static final BindingTracker INSTANCE = new BindingTracker();

    static BindingTracker getInstance() {
        return INSTANCE;
    }

    static boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }
}
