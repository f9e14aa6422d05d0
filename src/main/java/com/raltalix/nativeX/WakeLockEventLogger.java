/*
 * Writes one verbose log line per event under the WakeLockEvent tag and has no other effect; the
 * short overload fills in the type and a zero timeout.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * Logs wake lock acquires (the caller's event type) and releases (type 8) when verbose logging is
 * on for its tag.
 */
final class WakeLockEventLogger {

    private static final String TAG = "WakeLockEvent";

    static void logEvent(Context context, String key, String wakeLockId, String tag,
            String packageName, int lockType, List<String> callers) {
        logEvent(context, key, 8, wakeLockId, tag, packageName, lockType, callers, 0L);
    }

    static void logEvent(Context context, String key, int eventType, String wakeLockId, String tag,
            String packageName, int lockType, List<String> callers, long timeout) {
        // Checked first, so the line is built only when verbose logging is enabled for the tag.
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            // E.g. type 8, key "12345", id "w1" and callers [a, b] log "8 12345 w1 tag=...
            // package=... type=1 callers=[a, b] timeout=0", with the list printed by
            // List.toString.
            Log.v(TAG, eventType + " " + key + " " + wakeLockId + " tag=" + tag + " package=" + packageName
                    + " type=" + lockType + " callers=" + callers + " timeout=" + timeout);
        }
    }
}
