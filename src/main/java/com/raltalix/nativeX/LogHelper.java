/*
 * Base for components that log: it keeps the owning AnalyticsInstance, gives subclasses guarded
 * access to that instance's client storage and persistence, and offers level-specific logging
 * methods. Every logging method goes through logInternal, which uses the instance logger when it
 * exists and otherwise writes to logcat. formatMessage joins a message and up to three values into
 * one line.
 */
package com.raltalix.nativeX;

import android.text.TextUtils;
import android.util.Log;

public class LogHelper {

    public final AnalyticsInstance tracker;

    protected final ClientStorage getClientStorage() {
        AnalyticsInstance analyticsInstance = this.tracker;
        // Fails through ensureServiceReady if client storage is missing or not yet initialized, so
        // a component that calls this while the instance constructor is still running, before
        // client storage is set up, will fail.
        AnalyticsInstance.ensureServiceReady(analyticsInstance.clientStorage);
        return analyticsInstance.clientStorage;
    }

    protected final Persistence getPersistence() {
        AnalyticsInstance analyticsInstance = this.tracker;
        // Same guard for persistence, which the instance initializes right after the logger.
        AnalyticsInstance.ensureServiceReady(analyticsInstance.persistence);
        return analyticsInstance.persistence;
    }

    /**
     * Returns whether verbose logging is enabled for the configured log tag.
     */
    public static boolean isDebugLoggable() {
        // Checks the configured tag at VERBOSE only, whatever level a later message uses.
        return Log.isLoggable(Config.logTag.value, Log.VERBOSE);
    }

    /**
     * Used by subclasses when an appropriate instance of {@link AnalyticsInstance}
     * is already available.
     *
     */
    protected LogHelper(AnalyticsInstance analyticsInstance) {
        Preconditions.checkNotNull(analyticsInstance);

        this.tracker = analyticsInstance;
    }

    /**
     * Goes through the instance's Logger when one exists. While AnalyticsInstance is still being
     * constructed its logger field is null, so early messages, including the Logger's own, go
     * straight to logcat under the configured tag, and only if that tag is loggable at that level.
     */
    private void logInternal(int level, String message, Object value1, Object value2, Object value3) {
        AnalyticsLogger logger = this.tracker != null ? this.tracker.logger : null;
        if (logger != null) {
            logger.log(level, message, value1, value2, value3);
            return;
        }

        String tag = Config.logTag.value;

        if (Log.isLoggable(tag, level)) {
            Log.println(level, tag, formatMessage(message, value1, value2, value3));
        }
    }


    private static String toLogString(Object obj) {
        // Null becomes an empty string, which formatMessage then skips entirely.
        if (obj == null) {
            return "";
        }
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof Boolean) {
            return obj == Boolean.TRUE ? "true" : "false";
        } else {
            if (obj instanceof Throwable) {
                return ((Throwable) obj).toString();
            }
            return obj.toString();
        }
    }

    /**
     * Joins the non-empty parts, with ': ' after the message and ', ' between values; an empty
     * part adds no separator. Example: message 'Slow initialization (ms)' with 250 and 200 gives
     * 'Slow initialization (ms): 250, 200', while an empty message with 'a', null, 'c' gives 'a,
     * c'.
     */
    protected static String formatMessage(String message, Object value1, Object value2, Object value3) {
        String separator = "";
        String logString = toLogString(value1);
        String logString2 = toLogString(value2);
        String logString3 = toLogString(value3);
        StringBuilder stringBuilder = new StringBuilder();
        // The separator becomes ': ' only when a message was written, so values logged without a
        // message get no prefix.
        if (!TextUtils.isEmpty(message)) {
            stringBuilder.append(message);
            separator = ": ";
        }
        if (!TextUtils.isEmpty(logString)) {
            stringBuilder.append(separator).append(logString);
            separator = ", ";
        }
        if (!TextUtils.isEmpty(logString2)) {
            stringBuilder.append(separator).append(logString2);
            separator = ", ";
        }
        if (!TextUtils.isEmpty(logString3)) {
            stringBuilder.append(separator).append(logString3);
        }
        return stringBuilder.toString();
    }

    // Verbose methods

    public final void verbose(String message) {
        // Single-message variants pass null values, which formatMessage drops, so the output is
        // the message alone.
        logInternal(Log.VERBOSE, message, null, null, null);
    }

    // Debug methods

    public final void debug(String message) {
        logInternal(Log.DEBUG, message, null, null, null);
    }

    // Info methods

    public final void info(String message) {
        logInternal(Log.INFO, message, null, null, null);
    }

    // Warn methods

    public final void warn(String message) {
        logInternal(Log.WARN, message, null, null, null);
    }

    // Error methods

    public final void error(String message) {
        logInternal(Log.ERROR, message, null, null, null);
    }

    // Verbose methods

    public final void verboseTwo(String message, Object value1, Object value2) {
        // Two-value variants leave the third slot null, so no trailing separator is added.
        logInternal(Log.VERBOSE, message, value1, value2, null);
    }

    // Debug methods

    public final void debugThree(String message, Object value1, Object value2, Object value3) {
        // Level constants come from android.util.Log; in the logcat fallback a message is printed
        // only if the tag is loggable at that level.
        logInternal(Log.DEBUG, message, value1, value2, value3);
    }

    public final void debugTwo(String message,Object value1, Object value2) {
        logInternal(Log.DEBUG, message, value1, value2, null);
    }

    // Warn methods

    public final void warnThree(String message, Object value1, Object value2, Object value3) {
        logInternal(Log.WARN, message, value1, value2, value3);
    }

    public final void warnTwo(String message, Object value1, Object value2) {
        logInternal(Log.WARN, message, value1, value2, null);
    }

    // Error methods

    public final void errorTwo(String message, Object value1, Object value2) {
        logInternal(Log.ERROR, message, value1, value2, null);
    }

    // Verbose methods

    public final void verboseOne(String message, Object value1) {
        logInternal(Log.VERBOSE, message, value1, null, null);
    }

    // Debug methods

    public final void debugOne(String message, Object value1) {
        logInternal(Log.DEBUG, message, value1, null, null);
    }

    // Info methods

    public final void infoOne(String message, Object value1) {
        logInternal(Log.INFO, message, value1, null, null);
    }

    // Warn methods

    public final void warnOne(String message, Object value1) {
        logInternal(Log.WARN, message, value1, null, null);
    }

    // Error methods

    public final void errorOne(String message, Object value1) {
        // The instance's uncaught-exception handler calls this with the Throwable as its value,
        // which is rendered with toString, not as a stack trace.
        logInternal(Log.ERROR, message, value1, null, null);
    }
}
