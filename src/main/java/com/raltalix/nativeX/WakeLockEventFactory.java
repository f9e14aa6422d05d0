/*
 * Builds the key from the lock's identity hash code, not from equals or hashCode.
 */
package com.raltalix.nativeX;

import android.os.PowerManager;
import android.text.TextUtils;

/**
 * Keys that tell one wake lock's logged events from another's.
 */
final class WakeLockEventFactory {

    static String createEvent(PowerManager.WakeLock wakeLock, String tag) {
        String key = String.valueOf(System.identityHashCode(wakeLock));
        // E.g. hash 12345 with tag "sync" gives "12345sync"; a null or empty tag gives "12345".
        return TextUtils.isEmpty(tag) ? key : key + tag;
    }
}
