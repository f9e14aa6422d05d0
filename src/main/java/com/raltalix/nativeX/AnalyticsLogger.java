/*
 * Logs analytics messages to logcat. Log.isLoggable filters each message by level on the
 * configured tag before anything is formatted, so disabled levels cost no formatting.
 */
package com.raltalix.nativeX;

import android.util.Log;

/**
 * The analytics engine's logger: writes to logcat under Config.logTag when that tag is loggable
 * at the message's level.
 */
public final class AnalyticsLogger extends ManagedComponent {

    AnalyticsLogger(AnalyticsInstance analyticsInstance) {
        super(analyticsInstance);
    }

    @Override
    public void onInitialize() {
    }

    final void log(int level, String message, Object value1, Object value2, Object value3) {
        // The tag is read on every call rather than cached.
        String tag = Config.logTag.value;
        if (Log.isLoggable(tag, level)) {
            Log.println(level, tag, formatMessage(message, value1, value2, value3));
        }
    }
}
