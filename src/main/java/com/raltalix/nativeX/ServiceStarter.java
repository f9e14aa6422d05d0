/*
 * Tags each started intent with a fresh number and keeps a wake lock for the started component
 * under that number in a shared map; completeIntent reads the number back and releases the lock.
 * Both methods lock the same map, so a completion that races a start waits until the lock is
 * stored.
 */
package com.raltalix.nativeX;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

/**
 * Starts services under a wake lock that is released when the service completes the intent.
 */
final class ServiceStarter {

    private static final String EXTRA_WAKE_LOCK_ID = "com.raltalix.nativeX.wakelockid";
    private static final SparseArray<WakeLockHolder> activeWakeLocks = new SparseArray<>();
    private static int nextId = 1;

    static ComponentName startService(Context context, Intent intent) {
        synchronized (activeWakeLocks) {
            int id = nextId++;
            intent.putExtra(EXTRA_WAKE_LOCK_ID, id);
            ComponentName component = context.startService(intent);
            // No matching service: no lock is taken and the id stays unregistered, so completing
            // this intent later does nothing.
            if (component == null) {
                return null;
            }
            WakeLockHolder wakeLock = new WakeLockHolder(context, "wake:" + component.flattenToShortString());
            // One release ends the hold, even after the lock has timed out.
            wakeLock.disableRefCounting();
            wakeLock.acquire();
            activeWakeLocks.put(id, wakeLock);
            return component;
        }
    }

    /**
     * Releases the wake lock taken for an intent that startService started.
     */
    static void completeIntent(Intent intent) {
        // An intent not started here has no extra and reads 0; ids start at 1, so 0 matches no
        // lock and the call does nothing.
        int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
        synchronized (activeWakeLocks) {
            WakeLockHolder wakeLock = activeWakeLocks.get(id);
            if (wakeLock != null) {
                wakeLock.release();
                activeWakeLocks.remove(id);
            }
        }
    }
}
