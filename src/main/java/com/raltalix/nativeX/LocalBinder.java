/*
 * In-process binder that exposes its EnhancedIntentService to EnhancedIntentServiceConnection.
 * finishResult ends a broadcast's PendingResult and ignores null.
 */
package com.raltalix.nativeX;

import android.content.BroadcastReceiver;
import android.os.Binder;

public final class LocalBinder extends Binder {
    final EnhancedIntentService service;

    LocalBinder(EnhancedIntentService service) {
        this.service = service;
    }

    static void finishResult(BroadcastReceiver.PendingResult result) {
        if (result != null) {
            result.finish();
        }
    }
}
